/*
 * Supplies a new Empty result on each call, suitable as a fromCallable source. The three shared
 * instances differ only in kind, and every kind follows the same path to a fresh Empty.
 */
package by.dorrinix.ab.activity.profile.user_reviews;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    public static final EmptyResultCallable emptyResult = new EmptyResultCallable(0);
    public static final EmptyResultCallable emptyResultAlt = new EmptyResultCallable(1);
    public static final EmptyResultCallable emptyResultOther = new EmptyResultCallable(2);
    public final int kind;

    public EmptyResultCallable(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch creates a new Empty, so no instance is shared between calls.
     */
    public final Empty createEmptyResult() {
        switch (this.kind) {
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
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return createEmptyResult();
        }
    }
}
