/*
 * Pairs the list of dictionaries with the advert option counters in one ReviewsWithStats value. It
 * is a two-argument combining function, and INSTANCE is the single shared instance.
 */
package by.dorrinix.ab.fragment.car_location;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;

import common.ReviewsWithStats;

import functional.BinaryFunction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarLocationCountersCombiner implements BinaryFunction {

    public static final CarLocationCountersCombiner INSTANCE = new CarLocationCountersCombiner();

    @Override
    public final Object apply(Object rawDictionaries, Object advertsOptionsCounters) {
        List dictionaries = (List) rawDictionaries;
        AdvertsOptionsCounters advertsOptionsCounters_ = (AdvertsOptionsCounters) advertsOptionsCounters;
        // Both inputs are checked before the pair is built. A null list or null counters fails
        // here, with an exception naming the parameter, rather than later in whoever reads the
        // pair.
        Intrinsics.checkNotNullParameter(dictionaries, "dictionaries");
        Intrinsics.checkNotNullParameter(advertsOptionsCounters_, "advertsOptionsCounters");
        return new ReviewsWithStats(dictionaries, advertsOptionsCounters_);
    }

}
