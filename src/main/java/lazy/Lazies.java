package lazy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import navigation.ActivityRouter;

/**
 * Hands on to Dagger's DoubleCheck.lazy: the value is built on the first get and kept.
 */
public final class Lazies {
    private Lazies() {
    }

    public static ActivityRouter of(Provider provider) {
        Lazy lazy = DoubleCheck.lazy(provider);
        return lazy::get;
    }
}
