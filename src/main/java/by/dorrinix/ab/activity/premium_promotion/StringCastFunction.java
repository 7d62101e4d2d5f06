/*
 * Adapts a value or an error into a String-typed result: kind 0 passes the input to
 * RxUtils.success with String.class, and every other kind casts the input to Throwable for
 * RxUtils.failure.
 */
package by.dorrinix.ab.activity.premium_promotion;

import functional.UnaryFunction;
import util.RxUtils;

public final class StringCastFunction implements UnaryFunction {
    public static final StringCastFunction CAST_STRING_VALUE = new StringCastFunction(0);
    public static final StringCastFunction CAST_STRING_ERROR = new StringCastFunction(1);

    public final int kind;

    public StringCastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Object it = obj;
                return RxUtils.success(it, "it", String.class, it);
            default:
                // Any non-zero kind lands here, so the input must be a Throwable or this cast
                // throws ClassCastException.
                Throwable th = (Throwable) obj;
                return RxUtils.failure(th, "it", th, String.class);
        }
    }
}
