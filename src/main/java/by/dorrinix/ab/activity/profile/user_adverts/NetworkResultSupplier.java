/*
 * Returns a new Empty result each time it is called, whatever its index, since create has a single
 * return and call always delegates to it. An ObservableFromCallable built on it, prepended with
 * startWith, makes a request stream emit Empty before its real result, which result consumers
 * treat as the signal to show progress. The eleven shared instances differ only in their index.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkResultSupplier implements Callable {
    /**
     * Each instance holds nothing but its final index, so one instance can serve any number of
     * subscriptions.
     */
    public static final NetworkResultSupplier INSTANCE_0 = new NetworkResultSupplier(0);
    public static final NetworkResultSupplier INSTANCE_1 = new NetworkResultSupplier(1);
    public static final NetworkResultSupplier INSTANCE_2 = new NetworkResultSupplier(2);
    public static final NetworkResultSupplier INSTANCE_3 = new NetworkResultSupplier(3);
    public static final NetworkResultSupplier INSTANCE_4 = new NetworkResultSupplier(4);
    public static final NetworkResultSupplier INSTANCE_5 = new NetworkResultSupplier(5);
    public static final NetworkResultSupplier INSTANCE_6 = new NetworkResultSupplier(6);
    public static final NetworkResultSupplier INSTANCE_7 = new NetworkResultSupplier(7);
    public static final NetworkResultSupplier INSTANCE_8 = new NetworkResultSupplier(8);
    public static final NetworkResultSupplier INSTANCE_9 = new NetworkResultSupplier(9);
    public static final NetworkResultSupplier INSTANCE_10 = new NetworkResultSupplier(10);
    public final int index;

    public NetworkResultSupplier(int i) {
        this.index = i;
    }

    /**
     * Every case falls through to default, so every index yields a fresh Empty and no instance is
     * cached.
     */
    public final Empty create() {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                return new Empty();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.index) {
            case 0:
                return create();
            case 1:
                return create();
            case 2:
                return create();
            case 3:
                return create();
            case 4:
                return create();
            case 5:
                return create();
            case 6:
                return create();
            case 7:
                return create();
            case 8:
                return create();
            case 9:
                return create();
            case 10:
                return create();
            default:
                return create();
        }
    }
}
