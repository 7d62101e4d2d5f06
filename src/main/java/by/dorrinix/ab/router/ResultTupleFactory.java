/*
 * Rx combiner that packs the manufacturers map, a manufacturer and, for three inputs, model
 * details into a kotlin Pair or Triple in that order, which ModelResultCallback unpacks by
 * position. Each argument is null-checked first, so a null input throws instead of yielding a
 * tuple. MANUFACTURER_ONLY and WITH_MODEL are two instances of the same class and behave
 * identically. The arity of the call picks which method runs.
 */
package by.dorrinix.ab.router;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTupleFactory implements io.reactivex.rxjava3.functions.Function3, io.reactivex.rxjava3.functions.BiFunction {

    public static final ResultTupleFactory MANUFACTURER_ONLY = new ResultTupleFactory();

    public static final ResultTupleFactory WITH_MODEL = new ResultTupleFactory();

    @Override
    public Object apply(Object first, Object second, Object third) {
        Map map = (Map) first;
        Manufacturer manufacturer = (Manufacturer) second;
        ModelDetails details = (ModelDetails) third;
        Intrinsics.checkNotNullParameter(map, "manufacturers");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        Intrinsics.checkNotNullParameter(details, "model");
        return new kotlin.Triple(map, manufacturer, details);
    }

    @Override
    public Object apply(Object first, Object second) {
        Map map = (Map) first;
        Manufacturer manufacturer = (Manufacturer) second;
        Intrinsics.checkNotNullParameter(map, "manufacturers");
        Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        return new kotlin.Pair(map, manufacturer);
    }
}
