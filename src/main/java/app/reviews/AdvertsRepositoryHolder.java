/*
 * Holds a single AdvertsOptionsCountsRepository and rejects null at construction.
 */
package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertsRepositoryHolder {
    public final AdvertsOptionsCountsRepository advertsRepository;

    public AdvertsRepositoryHolder(AdvertsOptionsCountsRepository advertsRepository) {
        Intrinsics.checkNotNullParameter(advertsRepository, "advertsRepository");
        this.advertsRepository = advertsRepository;
    }
}
