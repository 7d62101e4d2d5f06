/*
 * Turns each review-and-stats pair in an Rx chain into a request for the signed-in user's
 * active-advert count. It passes the pair's first value, as the access token, and its second value
 * to AdvertsContext.countActiveAdverts. The kind fixed at construction picks a branch, but every
 * branch makes the same call.
 */
package app.reviews;

import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;

public final class ActiveAdvertsFunction implements UnaryFunction {

   public final ObservableSource loadActiveAdverts(ReviewsWithStats reviewsWithStats) {
      int kind = this.kind;
      AdvertsContext context = this.context;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            return AdvertsContext.countActiveAdverts(context, (String)reviewsWithStats.getFirst(), reviewsWithStats.getSecond());
         case 1:
         default:
            Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
            return AdvertsContext.countActiveAdverts(context, (String)reviewsWithStats.getFirst(), reviewsWithStats.getSecond());
      }
   }

   @Override
   public final Object apply(Object object) {
      switch (this.kind) {
         case 0:
            return this.loadActiveAdverts((ReviewsWithStats)object);
         case 1:
            return this.loadActiveAdverts((ReviewsWithStats)object);
         case 2:
         default:
            return this.loadActiveAdverts((ReviewsWithStats)object);
      }
   }

   public ActiveAdvertsFunction(AdvertsContext context, int kind){
      this.kind = kind;
      this.context = context;
   }

   public final int kind;
   public final AdvertsContext context;
}
