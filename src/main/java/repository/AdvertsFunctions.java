package repository;

import by.dorrinix.ab.repository.model.Adverts;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Steps of the adverts count stream.
 */
public final class AdvertsFunctions {
    /**
     * A search result to the total count of adverts that match it.
     */
    public static final Function<Adverts, ObservableSource<Integer>> toCount = adverts -> Observable.just(adverts.advertsCount);

    private AdvertsFunctions() {
    }
}
