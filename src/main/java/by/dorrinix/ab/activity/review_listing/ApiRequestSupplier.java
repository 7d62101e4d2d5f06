/*
 * Supplies a new Empty object each time it is invoked, as a Callable for places that need a
 * deferred value. The kind set at construction only picks a branch in call and create, and every
 * branch builds a new Empty.
 */
package by.dorrinix.ab.activity.review_listing;

import java.util.concurrent.Callable;

import by.dorrinix.core.network.Empty;

public final class ApiRequestSupplier implements Callable {
    public final int kind;

    public ApiRequestSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        if (kind == 0) {
            return create();
        } else if (kind == 1) {
            return create();
        } else {
            return create();
        }
    }

    public final Empty create() {
        switch (kind) {
            case 0:

                return new Empty();
            case 1:

                return new Empty();
            default:

                return new Empty();
        }
    }

    /**
     * Three shared instances for kinds 0, 1 and 2; any other kind falls to the default branch of
     * both methods.
     */
    public static final ApiRequestSupplier firstSupplier = new ApiRequestSupplier(0);
    public static final ApiRequestSupplier secondSupplier = new ApiRequestSupplier(1);
    public static final ApiRequestSupplier thirdSupplier = new ApiRequestSupplier(2);
}
