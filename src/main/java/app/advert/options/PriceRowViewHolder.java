/*
 * Caches the views of a price option row with its OptionsListener, and maps a price's currency
 * code to the string resource of its sign. The match ignores letter case through upper-casing, and
 * an empty or unsupported currency throws rather than falling back.
 */
package app.advert.options;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;

/**
 * Price row. Click listeners reach the listener through this holder.
 */
public final class PriceRowViewHolder extends OptionViewHolder {

    public final OptionsListener listener;
    public final TextView nameView;
    public final TextView contentView;
    public final View removeButton;
    public final View container;

    public PriceRowViewHolder(View itemView, OptionsListener listener) {
        super(itemView);
        this.listener = listener;

        nameView = itemView.findViewById(R.id.text_name);
        contentView = itemView.findViewById(R.id.text_content);
        removeButton = itemView.findViewById(R.id.button_remove);
        container = itemView.findViewById(R.id.view);
    }

    @StringRes
    public static int getCurrencySignRes(AdvertsOptionPrice data) {
        String currency = data.currency;
        if (!TextUtils.isEmpty(currency)) {
            // Upper-casing first lets "usd" or "Usd" match the "USD" case; toUpperCase uses the
            // default locale.
            currency = currency.toUpperCase();
            switch (currency) {
                case "BYN":
                    return R.string.label_currency_sign_byn;
                case "USD":
                    return R.string.label_currency_sign_usd;
                case "EUR":
                    return R.string.label_currency_sign_eur;

                default:
                    throw new IllegalArgumentException("Currency is not supported.");
            }
        } else {
            // A null or empty currency throws the same IllegalArgumentException as an unknown
            // code, so callers must catch it or pass only BYN, USD or EUR.
            throw new IllegalArgumentException("Currency is not supported.");
        }
    }

}
