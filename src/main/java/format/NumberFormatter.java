/*
 * Formats numbers for display, mostly through one shared NumberFormat for the Locales.RU_BY
 * locale. formatPrice and formatLong set that shared instance's grouping flag right before each
 * format call, so their output does not depend on which method ran earlier. formatInteger widens
 * to Long and defers to formatLong, and null passes through as null.
 */
package format;

import by.dorrinix.abtest.util.Locales;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class NumberFormatter {

    static public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locales.RU_BY);

    /**
     * Locale.US fixes the decimal separator as a dot, so 2.5 gives 2.5000.
     */
    static public String formatFourDecimals(double number) {
        return String.format(Locale.US, "%.4f", number);
    }

    // Formats with at most one decimal and drops a fractional part that is zero.
    static public String formatTrimmed(Double number) {
        if (number == null) return null;
        // Rounds to one decimal using DecimalFormat's default half-even mode, so 3.25 gives 3.2
        // and 3.26 gives 3.3. The separator follows the default locale, which is why commas are
        // turned into dots on the next line.
        DecimalFormat df = new DecimalFormat("#.#");
        String value = df.format(number.doubleValue());
        value = StringsKt.replace(value, ',', '.', false);
        int index = StringsKt.indexOf(value, '.', 0, false);

        // If the fraction fails to parse, the catch leaves value unchanged and it is returned as
        // formatted.
        if (index != -1) {
            try {
                String rightPart = value.substring(index + 1, value.length());

                if (Integer.parseInt(rightPart) == 0) {
                    return value.substring(0, index);
                }
            } catch (Exception e) {
                //ignored
            }
        }
        return value;
    }

    // Digit grouping is used only from 10000 up.
    static public String formatPrice(Double price) {
        if (price == null) return null;
        // 9500 prints without grouping, while 12500 uses the locale's grouping separator.
        numberFormat.setGroupingUsed(price >= 10000);
        return numberFormat.format(price.doubleValue());
    }

    static public String formatInteger(Integer value) {
        Long longValue = value != null ? (long) value : null;
        return formatLong(longValue);
    }

    static public String formatLong(Long value) {
        if (value == null) return null;
        numberFormat.setGroupingUsed(value >= 10000);
        return numberFormat.format(value.longValue());
    }
}
