/*
 * Supplies a new Empty each time call() runs; kind picks a switch branch, but each branch builds a
 * new Empty, so ZERO, ONE and any other kind behave the same.
 */
package by.dorrinix.adverts.fragment.price_option;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class PriceOptionFactory implements Callable<Empty> {

    public static final PriceOptionFactory ZERO = new PriceOptionFactory(0);
    public static final PriceOptionFactory ONE = new PriceOptionFactory(1);
    public final int kind;

    public PriceOptionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Empty call() {
        switch (kind) {
            case 0:
                return new Empty();
            default:
                return new Empty();
        }
    }
}
