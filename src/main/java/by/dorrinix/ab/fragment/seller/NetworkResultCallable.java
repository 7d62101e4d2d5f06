/*
 * Supplies a new Empty result on each call. The three shared instances differ only in index, and
 * every index gives the same kind of output.
 */
package by.dorrinix.ab.fragment.seller;

import java.util.concurrent.Callable;

import by.dorrinix.core.network.Empty;

public final class NetworkResultCallable implements Callable {

    public final int index;
    public static final NetworkResultCallable PLAIN_RESULT = new NetworkResultCallable(0);
    public static final NetworkResultCallable RETRY_RESULT = new NetworkResultCallable(1);
    public static final NetworkResultCallable CACHED_RESULT = new NetworkResultCallable(2);

    @Override
    public final Object call() {
        // Each branch delegates to createResult, so each invocation yields a distinct Empty object
        // regardless of index.
        switch (index) {
            case 0:
                return createResult();
            case 1:
                return createResult();
            default:
                return createResult();
        }
    }

    public final Empty createResult() {
        switch (index) {
            case 0:
                return new Empty();
            case 1:
                return new Empty();
            default:
                return new Empty();
        }
    }

    public NetworkResultCallable(int index) {
        this.index = index;
    }
}
