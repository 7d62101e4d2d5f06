package by.dorrinix.ab.fragment.creation_manufacturer_car;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;

import common.ReviewsWithStats;

import functional.BinaryFunction;

import java.util.Map;

public final class ManufacturersCountersCombiner implements BinaryFunction {

    public static final ManufacturersCountersCombiner INSTANCE = new ManufacturersCountersCombiner();

    @Override
    public final Object apply(Object it, Object advertsOptionsCounters) {
        Map t1 = (Map) it;
        AdvertsOptionsCounters advertsOptionsCounters_ = (AdvertsOptionsCounters) advertsOptionsCounters;
        com.google.common.base.e_2.l(t1, "manufactures");
        com.google.common.base.e_2.l(advertsOptionsCounters_, "counters");
        return new ReviewsWithStats(t1, advertsOptionsCounters_);
    }

}
