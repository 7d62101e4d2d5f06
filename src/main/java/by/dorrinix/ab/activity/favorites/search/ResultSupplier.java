/*
 * Callable whose call always returns a new Empty. The three shared instances differ only in
 * variant, which both switches check, but every branch does the same thing.
 */
package by.dorrinix.ab.activity.favorites.search;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ResultSupplier implements Callable {

    public static final ResultSupplier FIRST = new ResultSupplier(0);
    public static final ResultSupplier SECOND = new ResultSupplier(1);
    public static final ResultSupplier THIRD = new ResultSupplier(2);

    public final int variant;

    public ResultSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public Object call() {
        return switch (this.variant) {
            case 0 -> supply();
            case 1 -> supply();
            default -> supply();
        };
    }

    /**
     * Each call builds a fresh Empty, whatever the variant.
     */
    public Empty supply() {
        return switch (this.variant) {
            case 0 -> new Empty();
            case 1 -> new Empty();
            default -> new Empty();
        };
    }
}
