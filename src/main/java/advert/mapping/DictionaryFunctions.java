package advert.mapping;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import util.RxUtils;

/**
 * Steps of the option list's dictionaries stream: kind 0 wraps the loaded dictionaries map as a
 * success, kind 1 turns the load's error into a failure.
 */
public final class DictionaryFunctions implements Function {
    public static final DictionaryFunctions DICTIONARY_SELECTOR = new DictionaryFunctions(0);
    public static final DictionaryFunctions DICTIONARY_MAPPER = new DictionaryFunctions(1);

    public final int kind;

    public DictionaryFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (kind == 0) {
            return RxUtils.success(value, "it", Map.class, value);
        }
        return RxUtils.failure((Throwable) value, "it", (Throwable) value, Map.class);
    }
}
