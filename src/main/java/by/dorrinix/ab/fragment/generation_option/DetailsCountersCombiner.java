/*
 * Binary function that pairs a ModelDetails (first argument) with an AdvertsOptionsCounters
 * (second argument) into one ReviewsWithStats. Each argument is cast and then null-checked with
 * Kotlin intrinsics, so a null or swapped argument fails before the object is built.
 */
package by.dorrinix.ab.fragment.generation_option;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import functional.BinaryFunction;

import common.ReviewsWithStats;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsCountersCombiner
        implements BinaryFunction {
    public static final DetailsCountersCombiner INSTANCE = new DetailsCountersCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((ModelDetails) obj, "modelDetail");
        Intrinsics.checkNotNullParameter((AdvertsOptionsCounters) obj2, "advertsOptionsCounters");
        return new ReviewsWithStats((ModelDetails) obj, (AdvertsOptionsCounters) obj2);
    }
}
