/*
 * Holds an AdvertsComponents reference; the constructor rejects null through
 * checkNotNullParameter, and nothing else happens here.
 */
package app.reviews;

import app.adverts.data.AdvertsComponents;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsUseCase {
   public final AdvertsComponents advertsRepository;

   public AdvertsUseCase(AdvertsComponents advertsRepository) {
      super();
      Intrinsics.checkNotNullParameter(advertsRepository, "advertsRepository");
      this.advertsRepository = advertsRepository;
   }
}
