/*
 * Wraps stream values into Result objects through RxUtils, so subscribers get data and errors as a
 * single stream type. One class plays four roles picked by kind, each exposed as a shared
 * instance. The List-typed pair matches the List value that OptionsResultConsumer kind 1 reads.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import java.util.List;

import util.RxUtils;

public final class NetworkResultMapper implements io.reactivex.rxjava3.functions.Function {

    public static final NetworkResultMapper successMapper = new NetworkResultMapper(0);
    public static final NetworkResultMapper failureMapper = new NetworkResultMapper(1);
    public static final NetworkResultMapper listSuccessMapper = new NetworkResultMapper(2);
    public static final NetworkResultMapper listFailureMapper = new NetworkResultMapper(3);
    /**
     * Values above 3 fall to the default branch and behave like kind 3.
     */
    public final int kind;

    public NetworkResultMapper(int kind) {
        this.kind = kind;
    }

    // Kinds 0 and 2 wrap the data into a Success, kinds 1 and 3 wrap the error into a Failure.
    @Override
    public final Object apply(Object it) {
        switch (kind) {
            case 0: return mapNetworkSuccess(it);
            case 1: return mapNetworkFailure((Throwable) it);
            case 2: return mapGlobalSuccess(it);
            // Failure kinds cast their input to Throwable, so any other value makes the cast throw
            // ClassCastException.
            default: return mapGlobalFailure((Throwable) it);
        }
    }

    private Success mapNetworkSuccess(Object data) {
        // Kinds 0 and 1 pass kotlin.Pair.class, while kinds 2 and 3 pass List.class.
        return RxUtils.success(data, "it", kotlin.Pair.class, data);
    }

    private Failure mapNetworkFailure(Throwable error) {
        // The argument order differs from success: here the error comes before the class, while in
        // success the class comes before the data.
        return RxUtils.failure(error, "it", error, kotlin.Pair.class);
    }

    private Success mapGlobalSuccess(Object data) {
        return RxUtils.success(data, "it", List.class, data);
    }

    private Failure mapGlobalFailure(Throwable error) {
        return RxUtils.failure(error, "it", error, List.class);
    }
}
