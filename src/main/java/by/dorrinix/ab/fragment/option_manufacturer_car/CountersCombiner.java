/*
 * Merges three stream results into one nested pair, so that one downstream value carries the
 * dictionary list and both counter sets. OptionsResultConsumer kind 0 unpacks exactly this shape.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car;

import by.dorrinix.ab.repository.model.AdvertsOptionsCounters;

import java.util.List;

public final class CountersCombiner implements io.reactivex.rxjava3.functions.Function3 {

    public static final CountersCombiner INSTANCE = new CountersCombiner();

    @Override
    public final Object apply(Object dictionariesResult, Object advertsOptionsCountersResult, Object advertsOptionsCountersResultPure) {

        List dictionaries = (List) dictionariesResult;
        AdvertsOptionsCounters advertsOptionsCounters = (AdvertsOptionsCounters) advertsOptionsCountersResult;
        AdvertsOptionsCounters advertsOptionsCountersPure = (AdvertsOptionsCounters) advertsOptionsCountersResultPure;
        // The shape is (list, (counters, counters without ranges)). Reordering it here breaks the
        // casts in OptionsResultConsumer.
        return new kotlin.Pair(dictionaries, new kotlin.Pair(advertsOptionsCounters, advertsOptionsCountersPure));
    }
}
