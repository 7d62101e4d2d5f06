/*
 * Nine shared callables, typed 0 to 8, each produce a new Empty object whenever called. call
 * passes straight to createNetworkClient, so no instance keeps or reuses a result, and two calls
 * give two distinct objects.
 */
package by.dorrinix.ab.router;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkClientCallable implements Callable {
    public static final NetworkClientCallable firstClient = new NetworkClientCallable(0);
    public static final NetworkClientCallable secondClient = new NetworkClientCallable(1);
    public static final NetworkClientCallable thirdClient = new NetworkClientCallable(2);
    public static final NetworkClientCallable fourthClient = new NetworkClientCallable(3);
    public static final NetworkClientCallable fifthClient = new NetworkClientCallable(4);
    public static final NetworkClientCallable sixthClient = new NetworkClientCallable(5);
    public static final NetworkClientCallable seventhClient = new NetworkClientCallable(6);
    public static final NetworkClientCallable eighthClient = new NetworkClientCallable(7);
    public static final NetworkClientCallable ninthClient = new NetworkClientCallable(8);
    /**
     * Picks the branch in both switches; set once in the constructor and never changed.
     */
    public final int clientType;

    public NetworkClientCallable(int i) {
        this.clientType = i;
    }

    /**
     * Every branch, including default, returns a fresh Empty, so the type value has no effect on
     * the result; a type outside 0 to 8 also lands in default rather than failing.
     */
    public final Empty createNetworkClient() {
        switch (this.clientType) {
            case 0:
                return new Empty();
            case 1:
                return new Empty();
            case 2:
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
            default:
                return new Empty();
        }
    }

    /**
     * Returns Object, as the raw Callable requires; each branch delegates, so the result is always
     * a new Empty.
     */
    @Override
    public final Object call() {
        switch (this.clientType) {
            case 0:
                return createNetworkClient();
            case 1:
                return createNetworkClient();
            case 2:
                return createNetworkClient();
            case 3:
                return createNetworkClient();
            case 4:
                return createNetworkClient();
            case 5:
                return createNetworkClient();
            case 6:
                return createNetworkClient();
            case 7:
                return createNetworkClient();
            default:
                return createNetworkClient();
        }
    }
}
