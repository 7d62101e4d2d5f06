/*
 * Calls dispose on the given subscription; a null argument throws NullPointerException.
 */
package disposables;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposes the app's subscriptions.
 */
public final class DisposableUtils {

    private DisposableUtils() {
    }

    public static void dispose(Disposable disposable) {
        disposable.dispose();
    }
}
