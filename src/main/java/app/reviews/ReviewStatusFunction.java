/*
 * Turns an access token into a close or open request for one review, chosen at construction, and
 * joins the response with the dictionaries stream. Kind 0 closes the review and zips with
 * CITIES_FUNCTION. Kind 1 and any other kind open it and zip with VIN_FUNCTION.
 */
package app.reviews;

import reviewdata.ReviewRepository;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

import util.RxUtils;

public final class ReviewStatusFunction implements UnaryFunction {

   public ReviewStatusFunction(ReviewsContext context, Integer reviewId, int kind){
      this.kind = kind;
      this.context = context;
      this.reviewId = reviewId;
   }

   /**
    * zip emits only after both sources have emitted and pairs their items in order. A dictionaries
    * stream that never emits therefore keeps the result from emitting.
    */
   public final ObservableSource changeReviewStatus(String string) {
      int kind = this.kind;
      Integer reviewId = this.reviewId;
      ReviewsContext context = this.context;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(string, "token");
            ReviewRepository reviewRepository = context.reviewRepository;
            // The token is sent as "Bearer <token>". The status response goes through the
            // repository's error transformer and is then zipped with the dictionaries stream.
            // MappingFunctions pairs the two (review, dictionaries).
            return Observable.zip(RxErrorTransformer.transformSingle( reviewRepository.api.closeReview(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , reviewId), reviewRepository.errorTransformer).toObservable(), context.dictionariesRepository.getDictionaries(), MappingFunctions.CITIES_FUNCTION);
         case 1:
         default:
            Intrinsics.checkNotNullParameter(string, "token");
            ReviewRepository openReviewRepository = context.reviewRepository;
            // Same shape as kind 0 apart from the endpoint and the zip function.
            return Observable.zip(RxErrorTransformer.transformSingle( openReviewRepository.api.openReview(RxUtils.format(new Object[]{string}, 1, "Bearer %s", "format(...)")
               , reviewId), openReviewRepository.errorTransformer).toObservable(), context.dictionariesRepository.getDictionaries(), MappingFunctions.VIN_FUNCTION);
      }
   }

   @Override
   public final Object apply(Object object) {
      // Both kinds cast the token to String and delegate.
      switch (this.kind) {
         case 0:
            return changeReviewStatus((String)object);
         case 1:
         default:
            return changeReviewStatus((String)object);
      }
   }

   /**
    * 0 selects close; any other value selects open.
    */
   public final int kind;
   public final ReviewsContext context;
   public final Integer reviewId;

}
