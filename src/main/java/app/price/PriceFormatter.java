package app.price;

import android.content.Context;

import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

import app.util.LocaleConstants;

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
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * A price in its own currency: "$12 500", "€11 900", "40 000 BYN"; BYN where the currency is
     * unknown. An empty text when the price has no amount.
     */
    public static String format(Context context, AdvertPrice price) {
        if (price.amount == null) {
            return "";
        }
        String amount = formatPrice(price.amount.units);
        String currency = price.getCurrency();
        int mask;
        if ("USD".equals(currency)) {
            mask = R.string.mask_price_usd;
        } else if ("EUR".equals(currency)) {
            mask = R.string.mask_price_eur;
        } else if ("RUB".equals(currency)) {
            mask = R.string.mask_price_rub;
        } else {
            mask = R.string.mask_price_byn;
        }
        return context.getString(mask, amount);
    }

    /**
     * A payment amount in BYN as the gateway sends it ("12.50", "0,00", "40"): "12,50 BYN",
     * "0 BYN", "40 BYN"; kopecks only where there are any. An empty text for no amount; an
     * amount that is not a number is shown as it is.
     */
    public static String format(Context context, String amount) {
        if (amount == null || amount.length() == 0) {
            return "";
        }
        String text;
        try {
            java.math.BigDecimal value = new java.math.BigDecimal(amount.trim().replace(',', '.'));
            NumberFormat numberFormat = (NumberFormat) formatter.clone();
            numberFormat.setGroupingUsed(value.compareTo(java.math.BigDecimal.valueOf(10000)) >= 0);
            boolean whole = value.stripTrailingZeros().scale() <= 0;
            numberFormat.setMinimumFractionDigits(whole ? 0 : 2);
            numberFormat.setMaximumFractionDigits(whole ? 0 : 2);
            text = numberFormat.format(value);
        } catch (NumberFormatException e) {
            text = amount;
        }
        return context.getString(R.string.mask_price_byn, text);
    }
}
