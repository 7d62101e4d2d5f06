/*
 * Produces a new Empty result on each call; the three shared instances differ only in kind, and
 * every kind returns the same thing. SubscribeClickListener uses typeA as the first item of its
 * request stream.
 */
package by.dorrinix.ab.activity.subscriptions;

import java.util.concurrent.Callable;

import by.dorrinix.core.network.Empty;

public final class ResultSupplier implements Callable {

    public static final ResultSupplier typeA = new ResultSupplier(0);
    public static final ResultSupplier typeB = new ResultSupplier(1);
    public static final ResultSupplier typeC = new ResultSupplier(2);

    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    public final Empty createResult() {
        switch (kind) {
            case 0:
                return new Empty();
            case 1:
                return new Empty();
            default:
                return new Empty();
        }
    }

    @Override
    public final Object call() {
        return createResult();
    }
}
