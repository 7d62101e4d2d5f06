package app.reviews;

import app.adverts.data.AdvertsComponents;

import com.google.common.base.e_2;

/**
 * Only holds the adverts repository passed in.
 */
public final class AdvertsUseCase {
   public final AdvertsComponents advertsRepository;

   public AdvertsUseCase(AdvertsComponents advertsRepository) {
      super();
      e_2.l(advertsRepository, "advertsRepository");
      this.advertsRepository = advertsRepository;
   }
}
