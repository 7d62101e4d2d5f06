/*
 * Loads counters for advert and review searches from an options-count repository. loadAdverts
 * hands the options unchanged to the repository's getCounts. Review counts are requested with
 * parameters built from the filter and go through the same repository's API and error transformer.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import advert.AdvertsOptions;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.AdvertsOptionsCountsRepository;
import app.options.ReviewsOptionsNew;
import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts;
import rx.RxErrorTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertsSource {

   public AdvertsSource(AdvertsOptionsCountsRepository aor) {
      Intrinsics.checkNotNullParameter(aor, "advertsRepository");
      advertsRepository = aor;
   }

   /**
    * A null options object throws before the repository is called.
    */
   public final Observable loadAdverts(AdvertsOptions advertsOptions) {
      Intrinsics.checkNotNullParameter(advertsOptions, "advertsOptions");
      return this.advertsRepository.getCounts(advertsOptions);
   }

   /** The counters of the review search for a review filter. */
   public final Observable<ReviewsOptionsCounts> getReviewsOptionsCounts(ReviewsOptionsNew options) {
      return RxErrorTransformer.transformObservable(
         advertsRepository.advertsApi.getReviewsOptionsCounts(AdvertsApiHolderTertiary.reviewParams(options)), advertsRepository.errorTransformer);
   }

   public final AdvertsOptionsCountsRepository advertsRepository;
}
