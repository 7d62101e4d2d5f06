/*
 * Turns a stream item into a result wrapper typed for CarReviewsShortEntity. RESULT_MAPPER wraps
 * the item as a success, and ERROR_MAPPER wraps it as a failure.
 */
package by.dorrinix.ab.activity.review_stats;

import functional.UnaryFunction;
import app.review.entity.CarReviewsShortEntity;
import util.RxUtils;

public final class ReviewStatsResultMapper implements UnaryFunction {

    public final static ReviewStatsResultMapper RESULT_MAPPER = new ReviewStatsResultMapper(0);
    public final static ReviewStatsResultMapper ERROR_MAPPER = new ReviewStatsResultMapper(1);

    // 0 wraps a loaded value, any other kind wraps an error
    public final int kind;

    public ReviewStatsResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                return RxUtils.success(it, "it", CarReviewsShortEntity.class, it);
            default:
                // This cast throws ClassCastException if a value that is not a Throwable reaches a
                // mapper whose kind is not 0.
                return RxUtils.failure((Throwable) it, "it", (Throwable) it, CarReviewsShortEntity.class);
        }
    }

}
