/*
 * Wraps the car model screen's request outcomes into Success or Failure results, typed against
 * either AdvertsOptionsCounters or List. The four shared instances differ only in kind. Kinds 0
 * and 2 wrap the incoming value as Success. Kinds 1 and 3 cast it to Throwable and wrap it as
 * Failure. Only kinds 0 and 1 reach the AdvertsOptionsCounters branches; kinds 2 and 3 land in the
 * List branches of their inner switches.
 */
package by.dorrinix.ab.activity.creation_car_model;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import java.util.List;

import functional.UnaryFunction;
import util.RxUtils;

public final class CarModelResponseMapper implements UnaryFunction {

    public static final CarModelResponseMapper countersSuccessMapper = new CarModelResponseMapper(0);
    public static final CarModelResponseMapper countersErrorMapper = new CarModelResponseMapper(1);

    public static final CarModelResponseMapper listSuccessMapper = new CarModelResponseMapper(2);
    public static final CarModelResponseMapper listErrorMapper = new CarModelResponseMapper(3);

    /**
     * Selects the branch in apply; any value other than 0, 1 or 2 takes the last branch and is
     * treated as an error.
     */
    public final int kind;

    public CarModelResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Success result;
                switch (kind) {
                    case 0:
                        // The inner switch repeats the outer check, so with kind 0 this counters
                        // branch always runs here.
                        result = RxUtils.success(value, "it", AdvertsOptionsCounters.class, value);
                        break;
                    default:
                        result = RxUtils.success(value, "it", List.class, value);
                        break;
                }

                return result;
            }
            case 1: {
                // Throws ClassCastException if an error mapper receives a value that is not a
                // Throwable.
                Throwable error = (Throwable) value;
                Failure result;
                switch (kind) {
                    case 1:
                        result = RxUtils.failure(error, "it", error, AdvertsOptionsCounters.class);
                        break;
                    default:
                        result = RxUtils.failure(error, "it", error, List.class);
                        break;
                }

                return result;
            }
            case 2: {
                Success result;
                switch (kind) {
                    // Kind is 2 in this branch, so case 0 never matches and the List branch below
                    // runs every time.
                    case 0:
                        result = RxUtils.success(value, "it", AdvertsOptionsCounters.class, value);
                        break;
                    default:
                        result = RxUtils.success(value, "it", List.class, value);
                        break;
                }

                return result;
            }
            default: {
                Throwable error = (Throwable) value;
                Failure result;
                switch (kind) {
                    // For listErrorMapper the kind is 3, which misses case 1, so the Failure is
                    // built against List.class.
                    case 1:
                        result = RxUtils.failure(error, "it", error, AdvertsOptionsCounters.class);
                        break;
                    default:
                        result = RxUtils.failure(error, "it", error, List.class);
                        break;
                }

                return result;
            }
        }
    }
}
