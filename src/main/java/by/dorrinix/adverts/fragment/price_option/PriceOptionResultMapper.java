/*
 * Maps a stream item to a success result, or an error to a failure result, through RxUtils, with
 * the branch chosen by kind. The four shared instances ZERO to THREE cover each case, and any kind
 * outside 0 to 3 takes the failure branch.
 */
package by.dorrinix.adverts.fragment.price_option;

import functional.UnaryFunction;
import kotlin.Unit;
import util.RxUtils;

public final class PriceOptionResultMapper implements UnaryFunction {

    public static final PriceOptionResultMapper ZERO = new PriceOptionResultMapper(0);
    public static final PriceOptionResultMapper ONE = new PriceOptionResultMapper(1);
    public static final PriceOptionResultMapper TWO = new PriceOptionResultMapper(2);
    public static final PriceOptionResultMapper THREE = new PriceOptionResultMapper(3);
    // Kinds 0 and 2 wrap a value as a success, any other kind wraps an error as a failure.
    public final int kind;

    public PriceOptionResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object p1) {
        switch (kind) {
            case 0:
                return RxUtils.success(p1, "it", Unit.class, p1);
            // Kinds 1 and 3 cast p1 to Throwable, so an input that is not a Throwable throws
            // ClassCastException.
            case 1:
                return RxUtils.failure((Throwable) p1, "it", (Throwable) p1, Unit.class);
            case 2:
                return RxUtils.success(p1, "it", Unit.class, p1);
            default:
                return RxUtils.failure((Throwable) p1, "it", (Throwable) p1, Unit.class);
        }
    }
}
