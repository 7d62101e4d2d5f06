/*
 * Wraps stream values into Result objects. Each of the eight shared instances fixes one payload
 * type (Map, ReviewsWithStats, ModelDetails or Manufacturer) and whether it wraps a value or an
 * error. apply routes by index to mapResult or mapError, which call RxUtils.success or
 * RxUtils.failure with that type's class. The four types match the Success casts that
 * CarPresenterResultConsumer makes for its indexes 0 to 3.
 */
package by.dorrinix.ab.fragment.car;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.core.network.Result;
import common.ReviewsWithStats;
import functional.UnaryFunction;
import util.RxUtils;

import java.util.Map;

// Even indexes wrap a loaded value into a result, odd indexes wrap an error.
public final class NetworkResultMapper implements UnaryFunction {

   public static final NetworkResultMapper MAP_RESPONSE = new NetworkResultMapper(0);
   public static final NetworkResultMapper MAP_ERROR = new NetworkResultMapper(1);
   public static final NetworkResultMapper REVIEWS_WITH_STATS_RESPONSE = new NetworkResultMapper(2);
   public static final NetworkResultMapper REVIEWS_WITH_STATS_ERROR = new NetworkResultMapper(3);
   public static final NetworkResultMapper MODEL_DETAILS_RESPONSE = new NetworkResultMapper(4);
   public static final NetworkResultMapper MODEL_DETAILS_ERROR = new NetworkResultMapper(5);
   public static final NetworkResultMapper MANUFACTURER_RESPONSE = new NetworkResultMapper(6);
   public static final NetworkResultMapper MANUFACTURER_ERROR = new NetworkResultMapper(7);

   /**
    * The constants set 0 to 7; any index not listed in the switches behaves like 7.
    */
   public final int index;

   public NetworkResultMapper(int i) {
      this.index = i;
   }

   @Override
   public final Object apply(Object obj) {
      // Error indexes cast obj to Throwable, so passing a non-Throwable to an error mapper throws
      // ClassCastException.
      switch (this.index) {
         case 0:
            return mapResult(obj);
         case 1:
            return mapError((Throwable) obj);
         case 2:
            return mapResult(obj);
         case 3:
            return mapError((Throwable) obj);
         case 4:
            return mapResult(obj);
         case 5:
            return mapError((Throwable) obj);
         case 6:
            return mapResult(obj);
         default:
            return mapError((Throwable) obj);
      }
   }

   /**
    * apply reaches this only with 0, 2, 4 or 6; the default branch covers 6.
    */
   public final Result mapResult(Object obj) {
      switch (this.index) {
         case 0:
            return RxUtils.success(obj, "it", Map.class, obj);
         case 2:
            return RxUtils.success(obj, "it", ReviewsWithStats.class, obj);
         case 4:
            return RxUtils.success(obj, "it", ModelDetails.class, obj);
         default:
            return RxUtils.success(obj, "it", Manufacturer.class, obj);
      }
   }

   /**
    * apply reaches this only with an odd or unlisted index; the default branch covers 7 and any
    * other unlisted value.
    */
   public final Result mapError(Throwable th) {
      switch (this.index) {
         case 1:
            return RxUtils.failure(th, "it", th, Map.class);
         case 3:
            return RxUtils.failure(th, "it", th, ReviewsWithStats.class);
         case 5:
            return RxUtils.failure(th, "it", th, ModelDetails.class);
         default:
            return RxUtils.failure(th, "it", th, Manufacturer.class);
      }
   }
}
