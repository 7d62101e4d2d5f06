/*
 * Converts load outcomes into Result values for Rx pipelines. Even kinds wrap an item as a success
 * through RxUtils.success, and odd kinds wrap a Throwable as a failure through RxUtils.failure.
 * Each pair is tagged with one class: Map, ReviewCarStateEntity, ModelDetails, AdvertDetails
 * twice, or Manufacturer. The error instances serve as onErrorReturn functions, so a failing
 * source ends with a failure item instead of an error; ActivityResultHandler uses the manufacturer
 * and model-details pairs this way.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import advert.AdvertDetails;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.core.network.Result;

import functional.UnaryFunction;

import util.RxUtils;

import java.util.Map;

public final class ResultMapper implements UnaryFunction {
    public static final ResultMapper SUCCESS_BY_CLASS;
    public static final ResultMapper ERROR_BY_CLASS;
    public static final ResultMapper SUCCESS_REVIEW_STATE;
    public static final ResultMapper ERROR_REVIEW_STATE;
    public static final ResultMapper SUCCESS_MODEL_DETAILS;
    public static final ResultMapper ERROR_MODEL_DETAILS;
    public static final ResultMapper SUCCESS_ADVERT_DETAILS;
    public static final ResultMapper ERROR_ADVERT_DETAILS;
    public static final ResultMapper SUCCESS_ADVERT_DETAILS_SECOND;
    public static final ResultMapper ERROR_ADVERT_DETAILS_SECOND;
    public static final ResultMapper SUCCESS_MANUFACTURER;
    public static final ResultMapper ERROR_MANUFACTURER;
    /**
     * Set by the constants 0–11; apply sends even values 0–10 to mapSuccess and every other value
     * to mapError.
     */
    public final int kind;

    static {
        SUCCESS_BY_CLASS = new ResultMapper(0);
        ERROR_BY_CLASS = new ResultMapper(1);
        SUCCESS_REVIEW_STATE = new ResultMapper(2);
        ERROR_REVIEW_STATE = new ResultMapper(3);
        SUCCESS_MODEL_DETAILS = new ResultMapper(4);
        ERROR_MODEL_DETAILS = new ResultMapper(5);
        SUCCESS_ADVERT_DETAILS = new ResultMapper(6);
        ERROR_ADVERT_DETAILS = new ResultMapper(7);
        SUCCESS_ADVERT_DETAILS_SECOND = new ResultMapper(8);
        ERROR_ADVERT_DETAILS_SECOND = new ResultMapper(9);
        SUCCESS_MANUFACTURER = new ResultMapper(10);
        ERROR_MANUFACTURER = new ResultMapper(11);
    }

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public final Result mapSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                return RxUtils.success(obj, "it", Map.class, obj);
            case 2:
                return RxUtils.success(obj, "it", ReviewCarStateEntity.class, obj);
            case 4:
                return RxUtils.success(obj, "it", ModelDetails.class, obj);
            case 6:
                return RxUtils.success(obj, "it", AdvertDetails.class, obj);
            case 8:
                return RxUtils.success(obj, "it", AdvertDetails.class, obj);
            // Reached through apply only by kind 10, which tags the result with Manufacturer.
            default:
                return RxUtils.success(obj, "it", Manufacturer.class, obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return mapSuccess(obj);
            case 1:
                return mapError((Throwable) obj);
            case 2:
                return mapSuccess(obj);
            case 3:
                return mapError((Throwable) obj);
            case 4:
                return mapSuccess(obj);
            case 5:
                return mapError((Throwable) obj);
            case 6:
                return mapSuccess(obj);
            case 7:
                return mapError((Throwable) obj);
            case 8:
                return mapSuccess(obj);
            case 9:
                return mapError((Throwable) obj);
            case 10:
                return mapSuccess(obj);
            // Catches kind 11 and any out-of-range value, always treating the input as a
            // Throwable.
            default:
                return mapError((Throwable) obj);
        }
    }

    /**
     * Its default serves kind 11 and any value that apply does not route to mapSuccess.
     */
    public final Result mapError(Throwable obj) {
        switch (this.kind) {
            case 1:
                return RxUtils.failure(obj, "it", obj, Map.class);
            case 3:
                return RxUtils.failure(obj, "it", obj, ReviewCarStateEntity.class);
            case 5:
                return RxUtils.failure(obj, "it", obj, ModelDetails.class);
            case 7:
                return RxUtils.failure(obj, "it", obj, AdvertDetails.class);
            case 9:
                return RxUtils.failure(obj, "it", obj, AdvertDetails.class);
            default:
                return RxUtils.failure(obj, "it", obj, Manufacturer.class);
        }
    }
}
