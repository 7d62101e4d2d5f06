/*
 * Pairs the manufacturer dictionaries map with the advert option counters in one ReviewsWithStats
 * value. INSTANCE is the single shared two-argument combining function.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;

import common.ReviewsWithStats;

import functional.BinaryFunction;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ManufacturersCountersCombiner implements BinaryFunction {

    public static final ManufacturersCountersCombiner INSTANCE = new ManufacturersCountersCombiner();

    @Override
    public final Object apply(Object it, Object advertsOptionsCounters) {
        Map t1 = (Map) it;
        AdvertsOptionsCounters advertsOptionsCounters_ = (AdvertsOptionsCounters) advertsOptionsCounters;
        // Both inputs are rejected on null before the pair is built, with the exception naming
        // "manufactures" or "counters".
        Intrinsics.checkNotNullParameter(t1, "manufactures");
        Intrinsics.checkNotNullParameter(advertsOptionsCounters_, "counters");
        // The map goes first and the counters second, the order the result consumer reads back
        // with getFirst and getSecond.
        return new ReviewsWithStats(t1, advertsOptionsCounters_);
    }

}
