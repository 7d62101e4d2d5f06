/*
 * Turns a stream value into a success result, or an error into a failure result, choosing the
 * branch and the payload type from index.
 */
package by.dorrinix.ab.fragment.seller;

import java.util.Map;

import by.dorrinix.core.network.Result;
import functional.UnaryFunction;
import util.RxUtils;

// Wraps values or errors into network results; index selects the mode and the payload type.
public final class ResultMapper implements UnaryFunction {

    public final int index;

    public ResultMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // Indices 0, 2 and 4 wrap values. Indices 1, 3, 5 and any other value treat the input as a
        // Throwable and throw ClassCastException if it is not one.
        switch (index) {
            case 0:
                return mapResult(obj);
            case 1:
                return mapError((Throwable) obj);
            case 2:
                return mapResult(obj);
            case 3:
                return mapError((Throwable) obj);
            case 4:
                return mapResult(obj);
            default:
                return mapError((Throwable) obj);
        }
    }

    public final Result mapResult(Object it) {
        // Indices 0 and 2 tag the success with Boolean.class, and every other index uses
        // Map.class; for example, MAP_RESULT_ALT_MAPPER (index 4) takes the Map branch.
        switch (index) {
            case 0:
                return RxUtils.success(it, "it", Boolean.class, it);
            case 2:
                return RxUtils.success(it, "it", Boolean.class, it);
            default:
                return RxUtils.success(it, "it", Map.class, it);
        }
    }

    public final Result mapError(Throwable it) {
        // Indices 1 and 3 tag the failure with Boolean.class, and any other index uses Map.class.
        switch (index) {
            case 1:
                return RxUtils.failure(it, "it", it, Boolean.class);
            case 3:
                return RxUtils.failure(it, "it", it, Boolean.class);
            default:
                return RxUtils.failure(it, "it", it, Map.class);
        }
    }

    /**
     * Shared instances; each holds only its final index, so the same object can serve any number
     * of streams.
     */
    public static final ResultMapper BOOLEAN_RESULT_MAPPER = new ResultMapper(0);

    public static final ResultMapper BOOLEAN_ERROR_MAPPER = new ResultMapper(1);

    public static final ResultMapper MAP_RESULT_MAPPER = new ResultMapper(2);

    public static final ResultMapper MAP_ERROR_MAPPER = new ResultMapper(3);

    public static final ResultMapper MAP_RESULT_ALT_MAPPER = new ResultMapper(4);

    public static final ResultMapper MAP_ERROR_ALT_MAPPER = new ResultMapper(5);

}
