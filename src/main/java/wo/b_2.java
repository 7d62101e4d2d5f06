package wo;

import timber.log.Timber;

/**
 * Thin hand-on: the minified name under which the code calls Timber's tree (Timber.Forest).
 * Each member only hands on to Timber.
 */
public final class b_2 {
    b_2() {
    }

    /** Timber.d(message, args) */
    public void a(String message, Object... args) {
        Timber.Forest.d(message, args);
    }

    /** Timber.e(message, args) */
    public void c(String message, Object... args) {
        Timber.Forest.e(message, args);
    }

    /** Timber.e(throwable) */
    public void d(Throwable throwable) {
        Timber.Forest.e(throwable);
    }

    /** Timber.tag(tag): the tag of the next call on this thread */
    public b_2 k(String tag) {
        Timber.Forest.tag(tag);
        return this;
    }
}
