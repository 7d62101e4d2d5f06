/*
 * Supplies an Empty network result on demand, building a new Empty on each call. The kind field
 * picks a branch, but every branch returns a fresh Empty for 0, 1 or any other value, so
 * INSTANCE_ZERO and INSTANCE_ONE give the same result.
 */
package app.advert.range;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkResultCallable implements Callable {
    public static final NetworkResultCallable INSTANCE_ZERO = new NetworkResultCallable(0);
    public static final NetworkResultCallable INSTANCE_ONE = new NetworkResultCallable(1);
    public final int kind;

    public NetworkResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        return new Empty();
                    default:
                        return new Empty();
                }
            default:
                switch (kind) {
                    case 0:
                        return new Empty();
                    default:
                        return new Empty();
                }
        }
    }
}
