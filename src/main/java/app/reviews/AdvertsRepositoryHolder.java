package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import com.google.common.base.e_2;

/**
 * Wraps a single AdvertsOptionsCountsRepository, fixed at construction, for code that needs only
 * that repository.
 */
public final class AdvertsRepositoryHolder {
    public final AdvertsOptionsCountsRepository advertsRepository;

    public AdvertsRepositoryHolder(AdvertsOptionsCountsRepository advertsRepository) {
        e_2.l(advertsRepository, "advertsRepository");
        this.advertsRepository = advertsRepository;
    }
}
