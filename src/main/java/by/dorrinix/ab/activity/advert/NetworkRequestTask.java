/*
 * A Callable that yields a new Empty each time it runs. Instances differ only in an integer index,
 * and shared instances exist for indices 0 through 10.
 */
package by.dorrinix.ab.activity.advert;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkRequestTask implements Callable {
    /**
     * Shared instances for indices 0 to 10. Indices 9 and 10 fall to the default branch of
     * createRequest.
     */
    public static final NetworkRequestTask ZERO = new NetworkRequestTask(0);
    public static final NetworkRequestTask ONE = new NetworkRequestTask(1);
    public static final NetworkRequestTask TWO = new NetworkRequestTask(2);
    public static final NetworkRequestTask THREE = new NetworkRequestTask(3);
    public static final NetworkRequestTask FOUR = new NetworkRequestTask(4);
    public static final NetworkRequestTask FIVE = new NetworkRequestTask(5);
    public static final NetworkRequestTask SIX = new NetworkRequestTask(6);
    public static final NetworkRequestTask SEVEN = new NetworkRequestTask(7);
    public static final NetworkRequestTask EIGHT = new NetworkRequestTask(8);
    public static final NetworkRequestTask NINE = new NetworkRequestTask(9);
    public static final NetworkRequestTask TEN = new NetworkRequestTask(10);
    /**
     * Picks the branch in createRequest and cannot change after construction.
     */
    public final int index;

    public NetworkRequestTask(int index) {
        this.index = index;
    }

    /**
     * Delegates to createRequest, so each call returns a new Empty.
     */
    @Override
    public Empty call() {
        return createRequest();
    }

    /**
     * Every branch, including the default for unlisted indices, builds and returns a new Empty, so
     * the index never changes the kind of result.
     */
    public final Empty createRequest() {
        switch (this.index) {
            case 0:
            case 2:
                return new Empty();
            case 1:
                return new Empty();
            case 3:
                return new Empty();
            case 4:
                return new Empty();
            case 5:
                return new Empty();
            case 6:
                return new Empty();
            case 7:
                return new Empty();
            case 8:
                return new Empty();
            default:
                return new Empty();
        }
    }
}
