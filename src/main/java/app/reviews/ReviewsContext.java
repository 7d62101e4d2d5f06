/*
 * Holds the account, review, mapping and dictionaries dependencies, rejecting nulls at
 * construction, and reloads one review as a list card. loadReview chains the user's token flow, a
 * review request joined with the dictionaries, and ReviewMapFunction with kind 1.
 */
package app.reviews;

import advert.summary.CarReviewMapper;
import app.adverts.data.DictionariesRepository;
import reviewdata.ReviewRepository;
import by.dorrinix.advert.account.AccountModel;
import app.review.entity.ReviewEntity;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

public final class ReviewsContext {
   public ReviewsContext(AccountModel accountModel, ReviewRepository reviewRepository, CarReviewMapper reviewMapping, DictionariesRepository dictionariesRepository) {
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(reviewRepository, "reviewRepository");
      Intrinsics.checkNotNullParameter(reviewMapping, "reviewMapping");
      Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
      this.accountModel = accountModel;
      this.reviewRepository = reviewRepository;
      this.reviewMapping = reviewMapping;
      this.dictionariesRepository = dictionariesRepository;
   }

   public final AccountModel accountModel;
   public final ReviewRepository reviewRepository;
   public final CarReviewMapper reviewMapping;
   public final DictionariesRepository dictionariesRepository;

   /** The review reviewId afresh, as the list card of the profile's reviews shows it. */
   public final Observable<ReviewEntity> loadReview(Integer reviewId) {
      // Each token emitted by createUserFlow starts a new request. An empty token sends a null
      // authorization value, and any other token sends "Bearer <token>". REGIONS_FUNCTION pairs
      // the review with the dictionaries, and kind 1 maps that pair to a ReviewEntity through
      // mapReview.
      return accountModel.createUserFlow()
         .flatMap(token -> Observable.zip(
            RxErrorTransformer.transformObservable(reviewRepository.api.getReviewInfo(((String) token).length() == 0 ? null : "Bearer " + token, reviewId), reviewRepository.errorTransformer),
            dictionariesRepository.getDictionaries(), MappingFunctions.REGIONS_FUNCTION))
         .map(new ReviewMapFunction(this, 1));
   }
}
