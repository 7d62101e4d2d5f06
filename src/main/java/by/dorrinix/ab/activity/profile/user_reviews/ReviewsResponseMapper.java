/*
 * Wraps stream values into Result objects, with kind choosing the role. Kinds 0, 2 and 4 pass the
 * value to RxUtils.success, tagged as ReviewEntity or CarReviewsEntity. Kinds 1, 3, 5 and any
 * other value treat it as a Throwable and build a failure with the matching entity class. One
 * instance therefore serves as a data mapper or an error mapper, never both.
 */
package by.dorrinix.ab.activity.profile.user_reviews;

import by.dorrinix.core.network.Result;

import functional.UnaryFunction;

import app.review.entity.CarReviewsEntity;
import app.review.entity.ReviewEntity;

import util.RxUtils;

public final class ReviewsResponseMapper implements UnaryFunction {
    public static final ReviewsResponseMapper REVIEW_DATA = new ReviewsResponseMapper(0);
    public static final ReviewsResponseMapper REVIEW_ERROR = new ReviewsResponseMapper(1);
    public static final ReviewsResponseMapper CAR_REVIEWS_DATA = new ReviewsResponseMapper(2);
    public static final ReviewsResponseMapper CAR_REVIEWS_ERROR = new ReviewsResponseMapper(3);
    public static final ReviewsResponseMapper REVIEW_UPDATE_DATA = new ReviewsResponseMapper(4);
    public static final ReviewsResponseMapper REVIEW_UPDATE_ERROR = new ReviewsResponseMapper(5);
    public final int kind;

    public ReviewsResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 2 tags the value as CarReviewsEntity; every other kind tags it as ReviewEntity.
     */
    public final Result parseReviews(Object value) {
        switch (this.kind) {
            case 0:
            case 4:
                return RxUtils.success(value, "it", ReviewEntity.class, value);
            case 1:
            default:
                return RxUtils.success(value, "it", ReviewEntity.class, value);
            case 2:
                return RxUtils.success(value, "it", CarReviewsEntity.class, value);
        }
    }

    /**
     * Only kind 3 tags the failure with CarReviewsEntity; every other kind uses ReviewEntity.
     */
    public final Result parseError(Throwable error) {
        switch (this.kind) {
            case 1:
                return RxUtils.failure(error, "it", error, ReviewEntity.class);
            case 3:
                return RxUtils.failure(error, "it", error, CarReviewsEntity.class);
            default:
                return RxUtils.failure(error, "it", error, ReviewEntity.class);
        }
    }

    /**
     * Every kind except 0, 2 and 4 casts the value to Throwable, so passing data to such an
     * instance throws ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
            case 4:
                return parseReviews(value);
            case 1:
            default:
                return parseError((Throwable) value);
            case 2:
                return parseReviews(value);
        }
    }
}
