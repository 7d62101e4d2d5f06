/*
 * Picks one of three plural string resources by the last digit and the tens, as Russian plurals
 * do. It formats the chosen string with either the quantity or the given argument.
 */
package app.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class PluralFormatter {
    public static final int stable = 0;

    public static String formatPlural(Context context, int quantity, int oneResId, int fewResId, int manyResId, int nonFormattedResId, String argument) {
        String template;
        Intrinsics.checkNotNullParameter(context, "context");
        // Zero gets its own unformatted string only when a resource is supplied; otherwise 0 falls
        // through to the many form.
        if (nonFormattedResId != 0 && quantity == 0) {
            String nonFormatted = context.getString(nonFormattedResId);
            Intrinsics.checkNotNullExpressionValue(nonFormatted, "getString(...)");
            return nonFormatted;
        }

        int lastDigit = quantity % 10;
        int tensPart = quantity - lastDigit;
        // tensPart % 100 == 10 marks the teens. For example, 11 gives lastDigit 1 and tensPart 10,
        // so many; 112 gives lastDigit 2 and tensPart 110, also many; 21 gives tensPart 20 and
        // goes on to one.
        if (tensPart % 100 == 10) {
            // A non-null argument is formatted in place of quantity, in every branch.
            if (argument == null) template = context.getString(manyResId, quantity);
            else template = context.getString(manyResId, argument);
            Intrinsics.checkNotNull(template);
            return template;
        }

        // Negative values give a non-positive remainder, so -3 has lastDigit -3 and lands in many.
        if (lastDigit == 1) {
            template = context.getString(oneResId, argument != null ? argument : quantity);
        } else if (2 <= lastDigit && lastDigit <= 4) {
            template = context.getString(fewResId, argument != null ? argument : quantity);
        } else {
            // 5..9 / 0
            template = context.getString(manyResId, argument != null ? argument : quantity);
        }
        Intrinsics.checkNotNull(template);
        return template;
    }

    // Bits 0x20 and 0x40 of defaultsMask select the default values of nonFormattedResId and argument.
    public static String formatPluralDefault(Context context, int quantity, int oneResId, int fewResId, int manyResId, int nonFormattedResId, String argument, int defaultsMask) {
        // The defaults are 0 for nonFormattedResId, which turns off the zero string, and null for
        // argument, which makes the quantity be formatted.
        if ((defaultsMask & 0x20) != 0) {
            nonFormattedResId = 0;
        }
        return formatPlural(context, quantity, oneResId, fewResId, manyResId, nonFormattedResId, (defaultsMask & 0x40) != 0 ? null : argument);
    }
}
