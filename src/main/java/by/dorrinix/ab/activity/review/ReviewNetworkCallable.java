/*
 * Callable whose call() returns a new Empty network result on each invocation; the eight shared
 * instances differ only in the type field, which neither method reads.
 */
package by.dorrinix.ab.activity.review;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ReviewNetworkCallable implements Callable {
    public static final ReviewNetworkCallable networkTaskZero = new ReviewNetworkCallable(0);

    public static final ReviewNetworkCallable networkTaskOne = new ReviewNetworkCallable(1);

    public static final ReviewNetworkCallable networkTaskTwo = new ReviewNetworkCallable(2);

    public static final ReviewNetworkCallable networkTaskThree = new ReviewNetworkCallable(3);

    public static final ReviewNetworkCallable networkTaskFour = new ReviewNetworkCallable(4);

    public static final ReviewNetworkCallable networkTaskFive = new ReviewNetworkCallable(5);

    public static final ReviewNetworkCallable networkTaskSix = new ReviewNetworkCallable(6);

    public static final ReviewNetworkCallable networkTaskSeven = new ReviewNetworkCallable(7);

    // Every type yields a fresh loading state.
    public final int type;

    public ReviewNetworkCallable(int type) {
        this.type = type;
    }

    public final Empty createNetworkResult() {
        return new Empty();
    }

    /**
     * Delegates to createNetworkResult, so each call gives a separate Empty object rather than a
     * shared one.
     */
    @Override
    public final Object call() {
        return this.createNetworkResult();
    }
}
