/*
 * Maps one stream result to an outcome typed with ReviewsWithStats.class: MAPPER (mode 0) passes a
 * value to RxUtils.success, and ERROR_MAPPER (mode 1) passes a Throwable to RxUtils.failure.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search;

import util.RxUtils;

import functional.UnaryFunction;

import common.ReviewsWithStats;

public final class ResultMapper implements UnaryFunction {
    public static final ResultMapper MAPPER = new ResultMapper(0);
    public static final ResultMapper ERROR_MAPPER = new ResultMapper(1);
    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    // mode 0 maps a loaded value, any other mode maps a failure
    @Override
    public final Object apply(Object p1) {
        switch (mode) {
            case 0:
                return RxUtils.success(p1, "it", ReviewsWithStats.class, p1);
            default:
                // In any mode other than 0 the input must be a Throwable, or this cast throws
                // ClassCastException.
                Throwable it = (Throwable) p1;
                return RxUtils.failure(it, "it", it, ReviewsWithStats.class);
        }
    }
}
