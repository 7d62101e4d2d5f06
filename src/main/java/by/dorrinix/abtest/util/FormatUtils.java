/*
 * Builds a dial intent and formats numbers for display with a comma as the decimal separator.
 * formatFloat widens through the float's text, then passes the value on to formatDouble. Unless
 * decimals are forced, formatDouble checks the pair that FontLoadCallback builds from the value's
 * text, and from the rounded text when a scale is given, and may print the pair's first part
 * alone. Otherwise formatDecimal rounds HALF_UP through BigDecimal and swaps '.' for ','.
 */
package by.dorrinix.abtest.util;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import common.ReviewsWithStats;
import app.util.FontLoadCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import kotlin.text.StringsKt;

public final class FormatUtils {
    public static final FormatUtils INSTANCE = new FormatUtils();

    public static final Intent createDialIntent(final String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        // For example, "123" becomes "tel:123". ACTION_DIAL opens the dialer with the number
        // filled in but does not place the call.
        final String format = String.format("tel:%s", Arrays.copyOf(new Object[] { phone }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        final Uri parse = Uri.parse(format);
        final Intent intent = new Intent("android.intent.action.DIAL", parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    public static String formatFloat(final Float value, final boolean forceDecimal, final Integer scale) {
        Double asDouble;
        if (value != null) {
            // Going through toString keeps 0.1f as 0.1; a direct widening would give
            // 0.10000000149011612.
            final String string = value.toString();
            asDouble = Double.parseDouble(string);
        }
        else {
            asDouble = null;
        }
        return formatDouble(asDouble, forceDecimal, scale);
    }

    public static String formatDouble(final Double value, final boolean forceDecimal, final Integer scale) {
        if (value == null) {
            return null;
        }
        if (!forceDecimal) {
            final String asString = value.toString();
            String rounded = "";
            final String empty = "";
            String text = empty;
            if (asString != null) {
                text = asString;
            }
            final kotlin.Pair longPair = FontLoadCallback.toLongPair(FontLoadCallback.splitAmount(text));
            // When the pair's second part is 0, only its first part is returned, with no decimal
            // separator.
            if (((Number) longPair.getSecond()).longValue() == 0L) {
                return String.valueOf(((Number) longPair.getFirst()).longValue());
            }
            if (scale == null) {
                // With no scale, formatDecimal only swaps the separator, so 2.5 becomes "2,5".
                return formatDecimal(value, scale);
            }
            // HALF_UP on the decimal text, so 2.345 at scale 2 becomes 2.35. The rounded value
            // then gets the same pair check as above.
            final String scaled = new BigDecimal(String.valueOf((double) value)).setScale(scale, RoundingMode.HALF_UP).toString();
            Intrinsics.checkNotNullExpressionValue(scaled, "toString(...)");
            final Double roundedValue = Double.parseDouble(scaled);
            if (roundedValue != null) {
                final String roundedText = roundedValue.toString();
                if (roundedText != null) {
                    rounded = roundedText;
                }
            }
            final String roundedString = rounded;
            final kotlin.Pair roundedPair = FontLoadCallback.toLongPair(FontLoadCallback.splitAmount(roundedString));
            if (((Number) roundedPair.getSecond()).longValue() == 0L) {
                return String.valueOf(((Number) roundedPair.getFirst()).longValue());
            }
            // formatDecimal rounds again from the original value, with the same scale and mode, so
            // it reaches the same rounded number.
            return formatDecimal((double) value, scale);
        }
        // forceDecimal skips the pair checks, so 5.0 with no scale prints as "5,0".
        return formatDecimal((double) value, scale);
    }

    public static String formatDecimal(double value, final Integer scale) {
        if (scale == null) {
            return StringsKt.replace(String.valueOf((double) value), '.', ',', false);
        }
        // BigDecimal built from the text avoids binary error: 1.005 at scale 2 gives 1.01, shown
        // as "1,01". Parsing back to double drops trailing zeros, so 1.5 at scale 2 gives "1,5",
        // not "1,50".
        final String scaled = new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toString();
        Intrinsics.checkNotNullExpressionValue(scaled, "toString(...)");
        value = Double.parseDouble(scaled);
        return StringsKt.replace(String.valueOf(value), '.', ',', false);
    }

    /** String.format over the first count arguments; the result is never null. */
    public static String format(Object[] args, int count, String format, String name) {
        // Arrays.copyOf pads with nulls when count is larger than args.length and drops the extra
        // arguments when it is smaller.
        final String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, name);
        return result;
    }
}
