package presentation;

import android.util.Pair;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.core.network.Result;
import functional.UnaryFunction;
import util.RxUtils;

import java.util.Map;

/**
 * The option values screen's stream steps: the zipper pairs the dictionaries with the counters
 * (the pair OptionsResultConsumer reads in its full load), the mappers wrap a value as a Success or
 * an error as a Failure. The kind picks the step.
 */
public final class OptionsFunctions implements UnaryFunction, io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {

    public final int kind;

    public OptionsFunctions(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 2 wrap the input as a Success; 1 and 3 cast it to Throwable and wrap it as a
     * Failure.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return RxUtils.success(obj, "it", AdvertsOptionsCounters.class, obj);
            case 1:
                return failure((Throwable) obj, AdvertsOptionsCounters.class);
            case 2:
                return RxUtils.success(obj, "it", Pair.class, obj);
            default:
                return failure((Throwable) obj, Pair.class);
        }
    }

    /**
     * The dictionaries map comes first and the counters second, as OptionsResultConsumer unpacks
     * them.
     */
    @Override
    public final Object apply(Object dictionaries, Object counters) {
        return new Pair<>((Map) dictionaries, (AdvertsOptionsCounters) counters);
    }

    private static Result failure(Throwable error, Class type) {
        return RxUtils.failure(error, "it", error, type);
    }

    public static final OptionsFunctions COUNTERS_MAPPER = new OptionsFunctions(0);

    public static final OptionsFunctions COUNTERS_RESULT_MAPPER = new OptionsFunctions(1);

    public static final OptionsFunctions OPTIONS_MAPPER = new OptionsFunctions(2);

    public static final OptionsFunctions OPTIONS_RESULT_MAPPER = new OptionsFunctions(3);

    public static final OptionsFunctions DICTIONARIES_COUNTERS_ZIPPER = new OptionsFunctions(4);
}
