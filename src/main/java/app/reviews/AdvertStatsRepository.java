/*
 * Supplies the valid advert count as an Observable and prefers the cached value to a network call.
 * When storage holds a valid count, that string is emitted at once. Otherwise the total-count
 * stats request runs through the API holder's error transformer, and its result then passes
 * through two AdvertsCountStore steps, each built with this repository.
 */
package app.reviews;

import advert.summary.AdvertStatsMapping;
import app.adverts.data.AdvertsApiHolderSecondary;
import app.adverts.data.AdvertsCountCache;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

public final class AdvertStatsRepository {
    public final AdvertsApiHolderSecondary model;
    public final AdvertStatsMapping mapping;
    public final AdvertsCountCache storage;

    public AdvertStatsRepository(AdvertsApiHolderSecondary advertStatsModel, AdvertStatsMapping advertStatsMapping, AdvertsCountCache advertStatsStorage) {
        Intrinsics.checkNotNullParameter(advertStatsModel, "advertStatsModel");
        Intrinsics.checkNotNullParameter(advertStatsMapping, "advertStatsMapping");
        Intrinsics.checkNotNullParameter(advertStatsStorage, "advertStatsStorage");
        this.model = advertStatsModel;
        this.mapping = advertStatsMapping;
        this.storage = advertStatsStorage;
    }

    public final Observable loadAdvertStats() {
        AdvertsCountCache advertStatsStorage = this.storage;
        // The cache getter is called twice, once to test and once to take the value.
        // Observable.just rejects a null item, and checkNotNull guards against that.
        if (advertStatsStorage.getValidAdvertsCount() != null) {
            String advertsCount = advertStatsStorage.getValidAdvertsCount();
            Intrinsics.checkNotNull(advertsCount);
            return Observable.just(advertsCount);
        }
        AdvertsApiHolderSecondary advertsApiHolderSecondary = this.model;
        // Errors pass through the shared error transformer before the two AdvertsCountStore
        // steps, which run in index order, 0 then 1.
        return RxErrorTransformer.transformObservable(advertsApiHolderSecondary.advertsApi.getTotalCountStats(), advertsApiHolderSecondary.errorTransformer)
                .map(new AdvertsCountStore(this, 0)).map(new AdvertsCountStore(this, 1));
    }
}
