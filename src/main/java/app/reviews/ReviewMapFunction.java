/*
 * Maps a pair of a CarReview and its dictionaries map in one of two ways. Kinds 0 and 2 use
 * attachUser, which keeps the review as the first value and replaces the map with review details
 * built for the signed-in user. All other kinds use mapReview, which builds a list card.
 * ReviewsContext.loadReview uses kind 1.
 */
package app.reviews;

import app.review.entity.ReviewCardStyle;
import app.review.entity.ReviewDisplayMode;
import app.review.entity.ReviewEntity;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;
import functional.UnaryFunction;

import java.util.Map;

public final class ReviewMapFunction implements UnaryFunction {
   public ReviewMapFunction(ReviewsContext context, int kind){
      this.kind = kind;
      this.context = context;
   }

   /**
    * Every branch builds the card in normal display mode with the elevated style and the final
    * flag false. The pair's second value is cast to Map, so a value of another type fails here.
    */
   public final ReviewEntity mapReview(ReviewsWithStats reviewsWithStats) {
      int kind = this.kind;
      ReviewsContext context = this.context;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            return context.reviewMapping.toReviewItem((CarReview)reviewsWithStats.getFirst(), (Map)reviewsWithStats.getSecond(), ReviewDisplayMode.NORMAL, ReviewCardStyle.ELEVATED, false);
         case 1:
         default:
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            return context.reviewMapping.toReviewItem((CarReview)reviewsWithStats.getFirst(), (Map)reviewsWithStats.getSecond(), ReviewDisplayMode.NORMAL, ReviewCardStyle.ELEVATED, false);
      }
   }

   @Override
   public final Object apply(Object object) {
      switch (this.kind) {
         case 0:
            return this.attachUser((ReviewsWithStats)object);
         case 1:
            return this.mapReview((ReviewsWithStats)object);
         case 2:
            return this.attachUser((ReviewsWithStats)object);
         default:
            return this.mapReview((ReviewsWithStats)object);
      }
   }

   /**
    * The returned pair is a new object whose second value is the details, so the dictionaries map
    * is no longer in it. A signed-out user gives a null id to toReviewDetails.
    */
   public final ReviewsWithStats attachUser(ReviewsWithStats reviewsWithStats) {
      int kind = this.kind;
      User user = null;
      Long noUserId = null;
      ReviewsContext context = this.context;
      switch (kind) {
         case 0: {
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            Long l = (user = context.accountModel.currentUser()) != null ? Long.valueOf(user.id) : noUserId;
            Object reviewDetails = context.reviewMapping.toReviewDetails((CarReview)reviewsWithStats.getFirst(), (Map)reviewsWithStats.getSecond(), l);
            return new ReviewsWithStats(reviewsWithStats.getFirst(), reviewDetails);
         }
         case 1:
         default: {
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            user = context.accountModel.currentUser();
            Object reviewDetails = context.reviewMapping.toReviewDetails((CarReview)reviewsWithStats.getFirst(), (Map)reviewsWithStats.getSecond(), user != null ? Long.valueOf(user.id) : noUserId);
            return new ReviewsWithStats(reviewsWithStats.getFirst(), reviewDetails);
         }
      }
   }

   public final int kind;
   public final ReviewsContext context;
}
