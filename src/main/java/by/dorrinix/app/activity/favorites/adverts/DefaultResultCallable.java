/*
 * Produces a new Empty result each time it is called. The three shared instances differ only in
 * kind, and every kind yields the same thing: a new Empty. That includes any other number passed
 * to the constructor.
 */
package by.dorrinix.app.activity.favorites.adverts;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class DefaultResultCallable implements Callable {

    public static final DefaultResultCallable PRIMARY = new DefaultResultCallable(0);
    public static final DefaultResultCallable SECONDARY = new DefaultResultCallable(1);
    public static final DefaultResultCallable TERTIARY = new DefaultResultCallable(2);

    public final int kind;

    public DefaultResultCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: return createResult();
            case 1: return createResult();
            default: return createResult();
        }
    }

    /**
     * A new instance is built on each call, so no two callers share one Empty object.
     */
    public final Empty createResult() {
        switch (kind) {
            case 0: return new Empty();
            case 1: return new Empty();
            default: return new Empty();
        }
    }
}
