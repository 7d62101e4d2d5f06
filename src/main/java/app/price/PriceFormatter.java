package app.price;

import com.google.common.base.e_2;

import java.text.NumberFormat;

import app.util4.LocaleConstants;

/**
 * Formats whole prices with the number format of the project's RUSSIAN_BELARUS locale.
 */
public abstract class PriceFormatter {
    public static final NumberFormat formatter = NumberFormat.getNumberInstance(LocaleConstants.RUSSIAN_BELARUS);

    public static String formatPrice(long price) {
        // comparison is -1, 0 or 1 for price below, at or above 10000.
        int comparison = (price > 10000 ? 1 : (price == 10000 ? 0 : -1));
        NumberFormat numberFormat = formatter;
        // Grouping is on only for prices of 10000 or more. For example, 9999 prints with no
        // separator and 10000 is split into thousands.
        numberFormat.setGroupingUsed(comparison >= 0);
        String format = numberFormat.format(price);
        e_2.j(format, "format(...)");
        return format;
    }
}
