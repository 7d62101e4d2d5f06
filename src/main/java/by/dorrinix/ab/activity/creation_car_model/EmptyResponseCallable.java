/*
 * Supplies a new Empty result on each call, for flows where a request yields nothing to show. Both
 * shared instances behave the same. Kind only chooses between branches that each build a new
 * Empty, so no Empty is reused between calls.
 */
package by.dorrinix.ab.activity.creation_car_model;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class EmptyResponseCallable implements Callable {

    public static final EmptyResponseCallable successInstance = new EmptyResponseCallable(0);
    public static final EmptyResponseCallable fallbackInstance = new EmptyResponseCallable(1);

    public final int kind;

    public EmptyResponseCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Empty result;
                switch (kind) {
                    case 0:
                        result = new Empty();
                        break;
                    default:
                        result = new Empty();
                        break;
                }

                return result;
            }
            default: {
                Empty result;
                switch (kind) {
                    case 0:
                        result = new Empty();
                        break;
                    default:
                        result = new Empty();
                        break;
                }

                return result;
            }
        }
    }
}
