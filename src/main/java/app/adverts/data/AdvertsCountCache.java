/*
 * Reads a cached adverts count, first from memory and otherwise from private shared preferences,
 * and returns it only while a stored load date still qualifies as current. A missing count, a
 * missing or unparseable date, or a date that fails the elapsed check each yield null.
 */
package app.adverts.data;

import android.content.Context;
import android.content.SharedPreferences;

import by.dorrinix.abtest.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import format.DateFormatter;

import java.util.Date;

import java.time.Duration;

public final class AdvertsCountCache {

    public final SharedPreferences preferences;

    public String cachedAdvertsCount;

    public String cachedLoadDate;

    public AdvertsCountCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens the private "STORAGE" preferences file, which holds both the count and its load
        // date.
        SharedPreferences sharedPreferences =
            context.getSharedPreferences("STORAGE", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public final String getValidAdvertsCount() {
        String count = cachedAdvertsCount;
        if (count == null) {
            // An in-memory value takes precedence. The persisted "ADVERTS_COUNT" entry is read
            // only while cachedAdvertsCount is null.
            count = preferences.getString("ADVERTS_COUNT", null);
        }
        if (count != null) {
            String loadDate = cachedLoadDate;
            if (loadDate == null) {
                loadDate = preferences.getString("LAST_LOAD_DATE", null);
            }
            if (loadDate != null) {
                Date date = null;
                try {
                    // A parse failure is swallowed and leaves date null, so a malformed stored
                    // date makes the method return null instead of throwing.
                    date = DateUtils.dateTimeFormat.parse(loadDate);
                }
                catch (Exception ignore) {}
                if (date != null) {
                    Duration elapsed = DateFormatter.elapsedSince(date);
                    // The count is returned only when the elapsed time is zero or negative, or
                    // when elapsedSince returns null, which counts as 0. A positive result such as
                    // 3600000 ms falls through to null.
                    if ((elapsed != null ? elapsed.toMillis() : 0L) <= 0L) {
                        return count;
                    }
                }
            }
        }
        return null;
    }
}
