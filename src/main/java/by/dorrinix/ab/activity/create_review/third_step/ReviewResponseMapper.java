/*
 * Maps a network response or error to a Result, with an int kind choosing both the direction and
 * the type passed to RxUtils. apply sends kinds 0, 2 and 4 to mapSuccess and every other kind to
 * mapError. mapError first casts the input to Throwable, so a non-Throwable given to an error-kind
 * mapper throws ClassCastException. Kinds 0 and 2 on success, or 1 and 3 on failure, pass
 * CarReview.class, and the rest pass List.class.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import by.dorrinix.core.network.Result;

import util.RxUtils;

import functional.UnaryFunction;

import java.util.List;

public final class ReviewResponseMapper implements UnaryFunction {

    public static final ReviewResponseMapper SUMMARY_MAPPER = new ReviewResponseMapper(0);
    public static final ReviewResponseMapper LIST_MAPPER = new ReviewResponseMapper(1);
    public static final ReviewResponseMapper REVIEW_MAPPER = new ReviewResponseMapper(2);
    public static final ReviewResponseMapper ERROR_MAPPER = new ReviewResponseMapper(3);
    public static final ReviewResponseMapper DICTIONARY_MAPPER = new ReviewResponseMapper(4);
    public static final ReviewResponseMapper FALLBACK_MAPPER = new ReviewResponseMapper(5);
    public final int kind;

    public ReviewResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: DICTIONARY_MAPPER has kind 4, so apply goes to mapSuccess, and mapSuccess's
        // default branch then wraps the value with List.class.
        switch (this.kind) {
            case 0:
                Result mapSuccess = mapSuccess(obj);
                return mapSuccess;
            case 2:
                Result mapSuccess2 = mapSuccess(obj);
                return mapSuccess2;
            case 4:
                Result mapSuccess3 = mapSuccess(obj);
                return mapSuccess3;
            case 1:
                Result mapError = mapError((Throwable) obj);
                return mapError;
            case 3:
                Result mapError2 = mapError((Throwable) obj);
                return mapError2;
            default:
                Result mapError3 = mapError((Throwable) obj);
                return mapError3;
        }
    }

    public final Result mapSuccess(Object obj) {
        Result result;
        switch (this.kind) {
            case 0:
                // SUMMARY_MAPPER and REVIEW_MAPPER (kinds 0 and 2) reach this branch and the next
                // one, both typed with CarReview.class.
                result = RxUtils.success(obj, "it", CarReview.class, obj);
                return result;
            case 2:
                result = RxUtils.success(obj, "it", CarReview.class, obj);
                return result;
            default:
                result = RxUtils.success(obj, "it", List.class, obj);
                return result;
        }
    }

    public final Result mapError(Throwable t) {
        Result result;
        switch (this.kind) {
            case 1:
                result = RxUtils.failure(t, "it", t, CarReview.class);
                return result;
            case 3:
                result = RxUtils.failure(t, "it", t, CarReview.class);
                return result;
            default:
                // FALLBACK_MAPPER (kind 5) lands here, as does any kind that is not 1 or 3, using
                // List.class.
                result = RxUtils.failure(t, "it", t, List.class);
                return result;
        }
    }
}
