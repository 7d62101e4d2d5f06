package format;

import android.content.Context;

import by.dorrinix.advert.R;

/**
 * The years of a generation as "from – till". A missing end is left blank; with neither end the
 * text is empty.
 */
public final class RangeFormatter {

    private RangeFormatter() {
    }

    public static String format(Context context, Double from, Double till) {
        if (from == null && till == null) {
            return "";
        }
        return context.getString(R.string.advert_generation_years_range, year(from), year(till));
    }

    private static String year(Double value) {
        return value == null ? "" : String.valueOf(value.intValue());
    }
}
