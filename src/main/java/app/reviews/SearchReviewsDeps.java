/*
 * Supplies a user's reviews for the profile and shortens a page of reviews behind a stats row.
 * loadReviews joins the review request with the dictionaries for each token from the account flow,
 * transforms the pair with ReviewListFunction kind 1, and repackages it as reviews, page and map.
 * mapReviews builds short entries, each with an icon chosen by whether the mark appears in the
 * review's pros or cons.
 */
package app.reviews;

import advert.summary.CarReviewMapper;
import app.adverts.data.AdvertsApiHolderTertiary;
import app.adverts.data.DictionariesRepository;
import app.review.entity.CarReviewsShortEntity;
import app.review.entity.ReviewShortEntity;
import app.review.entity.CarReviewsEntity;
import app.review.entity.ReviewEntity;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviews;
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SearchReviewsDeps {
   public SearchReviewsDeps(
      AdvertsApiHolderTertiary advertsApiHolderTertiary, AccountModel accountModel, CarReviewMapper carReviewMapper, DictionariesRepository dictionariesRepository
   ) {
      Intrinsics.checkNotNullParameter(advertsApiHolderTertiary, "searchReviewsModule");
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(carReviewMapper, "mapping");
      Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
      this.searchReviewsModule = advertsApiHolderTertiary;
      this.accountModel = accountModel;
      this.mapping = carReviewMapper;
      this.dictionariesRepository = dictionariesRepository;
   }

   public final AdvertsApiHolderTertiary searchReviewsModule;
   public final AccountModel accountModel;
   public final CarReviewMapper mapping;
   public final DictionariesRepository dictionariesRepository;

   /**
    * One page of the reviews behind a stats row (the mark reviewStatId): each review's title, the
    * date of its last change, and a plus or minus icon where the review names the mark among its
    * pros or cons (a star otherwise).
    */
   public final CarReviewsShortEntity mapReviews(CarReviews response, String reviewStatId) {
      ArrayList<ReviewShortEntity> reviews = new ArrayList<>();
      List<CarReview> found = response.reviews;
      // A response without a review list yields an empty list, while the count and page still come
      // from the response.
      if (found != null) {
         for (CarReview review : found) {
            // A missing update time stays null instead of being formatted.
            String updatedAt = review.getUpdatedAt() != null ? DateUtils.dateFormat.format(review.getUpdatedAt()) : null;
            reviews.add(new ReviewShortEntity(review.summary, updatedAt, markIcon(review, reviewStatId), review.id));
         }
      }
      return new CarReviewsShortEntity(reviews, response.getAdvertsCount(), response.page);
   }

   /**
    * One page of a user's reviews as the profile lists them: the reviews, the page that came back
    * and the dictionaries they were mapped with (kept to map a changed review later).
    */
   public final Observable<Triple<List<ReviewEntity>, Page, Map<String, ReviewEntity>>> loadReviews(Long userId, Page page) {
      return accountModel.createUserFlow()
         .flatMap(token -> Observable.zip(searchReviewsModule.getReviews((String) token, userId, page), dictionariesRepository.getDictionaries(), ReviewsWithStats::new))
         .map(new ReviewListFunction(this, 1))
         .map(pair -> {
            CarReviewsEntity entity = (CarReviewsEntity) ((ReviewsWithStats) pair).getFirst();
            return new Triple<List<ReviewEntity>, Page, Map<String, ReviewEntity>>(entity.reviews, entity.page, (Map) ((ReviewsWithStats) pair).getSecond());
         });
   }

   /**
    * Pros are checked first, so a mark listed in both pros and cons gets the plus icon. A mark in
    * neither list gets the star.
    */
   private static int markIcon(CarReview review, String markId) {
      if (names(review.pros, markId)) {
         return R.drawable.ic_plus_activated;
      }
      if (names(review.cons, markId)) {
         return R.drawable.ic_minus_activated;
      }
      return R.drawable.ic_star_rating_full;
   }

   /**
    * Returns at the first mark whose id equals markId. A null list, or an id that no entry
    * carries, gives false. Example: entries with ids "3" and "7" and markId "7" return true at the
    * second entry.
    */
   private static boolean names(List<MarkDictionary> marks, String markId) {
      if (marks != null) {
         for (MarkDictionary mark : marks) {
            if (Intrinsics.areEqual(mark.id, markId)) {
               return true;
            }
         }
      }
      return false;
   }
}
