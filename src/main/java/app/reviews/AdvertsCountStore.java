/*
 * Holds two transforms for an adverts count, chosen by kind. Kind 0 turns Stats into a display
 * string rounded down to whole thousands. Any other kind stores a count string and the current
 * time in AdvertsCountCache and returns the string unchanged.
 */
package app.reviews;

import android.content.SharedPreferences;

import app.adverts.data.AdvertsCountCache;
import by.dorrinix.ab.repository.model.Stats;
import by.dorrinix.abtest.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;

import java.util.Date;

public final class AdvertsCountStore implements UnaryFunction {
   public final int kind;
   public final AdvertStatsRepository source;

   public AdvertsCountStore(AdvertStatsRepository source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public Object apply(Object value) {
      int kind = this.kind;
      AdvertStatsRepository source = this.source;
      switch (kind) {
         case 0:
            Stats stats = (Stats) value;
            Intrinsics.checkNotNullParameter(stats, "it");
            // getClass() here only throws NullPointerException if mapping is null.
            source.mapping.getClass();
            Integer total = stats.getTotal();
            String count;
            // A null total, or one of at most 1000, falls back to "1000", so the result is never
            // below "1 000".
            if (total != null && total > 1000) {
               count = total.toString();
            } else {
               count = "1000";
            }

            // Drops the last three digits: a total of 12345 gives "12345", then "12", then "12
            // 000".
            count = count.substring(0, count.length() - 3);
            Intrinsics.checkNotNullExpressionValue(count, "substring(...)");
            return count.concat(" 000");
         default:
            String advertsCount = (String) value;
            Intrinsics.checkNotNullParameter(advertsCount, "it");
            AdvertsCountCache cache = source.storage;
            cache.getClass();
            Date now = DateUtils.now();
            String loadDate = DateUtils.dateTimeFormat.format(now);
            Intrinsics.checkNotNullExpressionValue(loadDate, "format(...)");
            // Updates the in-memory copy first, then persists both values under LAST_LOAD_DATE and
            // ADVERTS_COUNT with two separate asynchronous SharedPreferences edits.
            cache.cachedAdvertsCount = advertsCount;
            cache.cachedLoadDate = loadDate;
            SharedPreferences preferences = cache.preferences;
            preferences.edit().putString("LAST_LOAD_DATE", loadDate).apply();
            preferences.edit().putString("ADVERTS_COUNT", advertsCount).apply();
            return advertsCount;
      }
   }
}
