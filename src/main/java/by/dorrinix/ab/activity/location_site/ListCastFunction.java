/*
 * Adapts a value or an error into a List-typed result: kind 0 passes the input to RxUtils.success
 * with List.class, and every other kind casts the input to Throwable for RxUtils.failure.
 */
package by.dorrinix.ab.activity.location_site;

import functional.UnaryFunction;
import util.RxUtils;

import java.util.List;

public final class ListCastFunction implements UnaryFunction {
    public static final ListCastFunction CAST_LIST_VALUE = new ListCastFunction(0);
    public static final ListCastFunction CAST_LIST_ERROR = new ListCastFunction(1);

    public final int kind;

    public ListCastFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Object it = obj;
                return RxUtils.success(it, "it", List.class, it);
            default:
                // Any non-zero kind lands here, so the input must be a Throwable or this cast
                // throws ClassCastException.
                Throwable th = (Throwable) obj;
                return RxUtils.failure(th, "it", th, List.class);
        }
    }
}
