/*
 * Adapts values into Result objects through RxUtils, as a one-argument function whose behaviour is
 * fixed by kind. Even kinds wrap the value as a success and odd kinds wrap a Throwable as a
 * failure, each tagged with an entity class.
 */
package by.dorrinix.ab.activity.review_listing;

import app.advert.entity.ReviewAdvertsEntity;

import app.review.entity.CarReviewsEntity;

import util.RxUtils;

import by.dorrinix.core.network.Result;

import functional.UnaryFunction;

import common.ReviewsWithStats;

public final class ReviewsResultMapper implements UnaryFunction {
    public final int kind;

    public ReviewsResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 2 and 4 go to mapResult. Kinds 1, 3 and 5, and any kind above 5 or below 0, reach
     * mapError.
     */
    @Override // functional.UnaryFunction
    public final Object apply(Object value) {
        int kind = this.kind;
        if (kind == 0) {
            return mapResult(value);
        } else if (kind == 1) {
            // Error kinds cast the value to Throwable, so passing them anything else throws
            // ClassCastException.
            return mapError((Throwable) value);
        } else if (kind == 2) {
            return mapResult(value);
        } else if (kind == 3) {
            return mapError((Throwable) value);
        } else if (kind == 4) {
            return mapResult(value);
        } else {
            return mapError((Throwable) value);
        }
    }

    public final Result mapResult(Object it) {
        switch (this.kind) {
            case 0:

                return RxUtils.success(it, "it", ReviewAdvertsEntity.class, it);
            case 2:

                return RxUtils.success(it, "it", CarReviewsEntity.class, it);
            // The default covers kind 4, and any other kind mapResult is called with directly,
            // tagging those values as ReviewsWithStats.
            default:

                return RxUtils.success(it, "it", ReviewsWithStats.class, it);
        }
    }

    public final Result mapError(Throwable it) {
        switch (kind) {
            case 1:
                return RxUtils.failure(it, "it", it, ReviewAdvertsEntity.class);
            case 3:
                return RxUtils.failure(it, "it", it, CarReviewsEntity.class);
            default:
                return RxUtils.failure(it, "it", it, ReviewsWithStats.class);
        }
    }

    /**
     * Success and failure kinds pair up by type: 0 and 1 use ReviewAdvertsEntity, 2 and 3 use
     * CarReviewsEntity, and 4 and 5 use ReviewsWithStats.
     */
    public static final ReviewsResultMapper reviewsResultMapper = new ReviewsResultMapper(0);
    public static final ReviewsResultMapper reviewsErrorMapper = new ReviewsResultMapper(1);
    public static final ReviewsResultMapper statsResultMapper = new ReviewsResultMapper(2);
    public static final ReviewsResultMapper statsErrorMapper = new ReviewsResultMapper(3);
    public static final ReviewsResultMapper tabResultMapper = new ReviewsResultMapper(4);
    public static final ReviewsResultMapper tabErrorMapper = new ReviewsResultMapper(5);
}
