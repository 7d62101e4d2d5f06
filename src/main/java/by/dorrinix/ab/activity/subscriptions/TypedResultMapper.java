/*
 * Wraps stream values and errors into Result objects for the presenter's Rx chains. The six shared
 * instances form value and error pairs for Long, List and String, and apply dispatches on kind: 0,
 * 2 and 4 go to mapResult, and every other kind goes to mapError. SubscribeClickListener uses the
 * Long pair, the first through map and the second through ObservableOnErrorReturn.
 */
package by.dorrinix.ab.activity.subscriptions;

import java.util.List;

import by.dorrinix.core.network.Result;
import functional.UnaryFunction;
import util.RxUtils;

public final class TypedResultMapper implements UnaryFunction {

    public static final TypedResultMapper longMapper = new TypedResultMapper(0);
    public static final TypedResultMapper longErrorMapper = new TypedResultMapper(1);

    public static final TypedResultMapper listMapper = new TypedResultMapper(2);
    public static final TypedResultMapper listErrorMapper = new TypedResultMapper(3);

    public static final TypedResultMapper stringMapper = new TypedResultMapper(4);
    public static final TypedResultMapper stringErrorMapper = new TypedResultMapper(5);

    // Even kinds wrap values, odd kinds wrap errors; the pair decides the expected type.
    public final int kind;

    public TypedResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 wraps as Long and kind 2 as List; every other kind lands in the String branch,
     * including odd kinds if this method is called directly.
     */
    public final Result mapResult(Object value) {
        switch (kind) {
            case 0:
                return RxUtils.success(value, "it", Long.class, value);
            case 2:
                return RxUtils.success(value, "it", List.class, value);
            default:
                return RxUtils.success(value, "it", String.class, value);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                return mapResult(value);
            case 1:
                // Odd kinds must receive a Throwable; any other value throws ClassCastException.
                return mapError((Throwable) value);
            case 2:
                return mapResult(value);
            case 3:
                return mapError((Throwable) value);
            case 4:
                return mapResult(value);
            // The default covers kind 5 and also any kind above 5 or below 0, all of which treat
            // the value as an error.
            default:
                return mapError((Throwable) value);
        }
    }

    /**
     * Kinds 1 and 3 pick Long and List; every other kind, including an even kind called directly,
     * tags the failure with String.
     */
    public final Result mapError(Throwable error) {
        switch (kind) {
            case 1:
                return RxUtils.failure(error, "it", error, Long.class);
            case 3:
                return RxUtils.failure(error, "it", error, List.class);
            default:
                return RxUtils.failure(error, "it", error, String.class);
        }
    }
}
