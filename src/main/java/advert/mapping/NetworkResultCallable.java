/*
 * Produces the first item of result streams: each call creates a new Empty. Streams wrap an
 * instance in ObservableFromCallable and pass it to startWith, so every subscription emits its own
 * Empty before any Success or Failure. The kind only selects a switch case; every case, including
 * the default, builds the same kind of value.
 */
package advert.mapping;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkResultCallable implements Callable {
    public final int kind;

    public NetworkResultCallable(int kind) {
        this.kind = kind;
    }

    /**
     * Twelve shared instances cover kinds 0 to 11; kind 11 has no case of its own and reaches the
     * default branches.
     */
    public static final NetworkResultCallable instance0 = new NetworkResultCallable(0);
    public static final NetworkResultCallable instance1 = new NetworkResultCallable(1);
    public static final NetworkResultCallable instance2 = new NetworkResultCallable(2);
    public static final NetworkResultCallable instance3 = new NetworkResultCallable(3);
    public static final NetworkResultCallable instance4 = new NetworkResultCallable(4);
    public static final NetworkResultCallable instance5 = new NetworkResultCallable(5);
    public static final NetworkResultCallable instance6 = new NetworkResultCallable(6);
    public static final NetworkResultCallable instance7 = new NetworkResultCallable(7);
    public static final NetworkResultCallable instance8 = new NetworkResultCallable(8);
    public static final NetworkResultCallable instance9 = new NetworkResultCallable(9);
    public static final NetworkResultCallable instance10 = new NetworkResultCallable(10);
    public static final NetworkResultCallable instance11 = new NetworkResultCallable(11);

    /**
     * Returns a new object on every call, never a cached one, so two subscriptions never share an
     * Empty.
     */
    public final Empty createEmpty() {
        switch (this.kind) {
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
            case 8:
                return new Empty();
            case 9:
                return new Empty();
            case 10:
                return new Empty();
            default:
                return new Empty();
        }
    }

    @Override
    public final Object call() {
        // ObservableFromCallable calls this once per subscription; every kind delegates to
        // createEmpty.
        switch (this.kind) {
            default:
                return createEmpty();
            case 0:
                return createEmpty();
            case 1:
                return createEmpty();
            case 2:
                return createEmpty();
            case 3:
                return createEmpty();
            case 4:
                return createEmpty();
            case 5:
                return createEmpty();
            case 6:
                return createEmpty();
            case 7:
                return createEmpty();
            case 8:
                return createEmpty();
            case 9:
                return createEmpty();
            case 10:
                return createEmpty();
        }
    }
}
