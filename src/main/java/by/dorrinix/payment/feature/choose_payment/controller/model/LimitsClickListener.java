/*
 * Handles a click on a cashless payment entry. With a key set, it forwards straight to the
 * listener's controller; otherwise it first checks the amount typed into the holder against the
 * min and max limits. An amount that fails to parse or falls outside the limits is not forwarded.
 * Instead, the amount field's background tint and the limits text turn to the re_500 color. All
 * four fields are fixed at construction.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.payment.core.entity.payment.Limits;
import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController;
import handlers.ModelClickHandler;
import kotlin.text.StringsKt;
import by.dorrinix.ui.base.ViewHelpers;

public final class LimitsClickListener implements View.OnClickListener {
    public final CashlessPaymentMethodHolder controller;
    public final String key;
    public final ModelClickHandler listener;
    public final Limits limits;

    public LimitsClickListener(String key, ModelClickHandler listener, CashlessPaymentMethodHolder controller, Limits limits) {
        this.key = key;
        this.listener = listener;
        this.controller = controller;
        this.limits = limits;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CashlessPaymentMethodHolder holder = this.controller;
        String key = this.key;
        ModelClickHandler listener = this.listener;
        // A non-null key skips the amount check entirely; a null listener ends either path without
        // any call.
        if (key != null) {
            if (listener != null) {
                listener.controller.getListener();
            }
        } else {
            String price = holder.getCashlessValue().getPrice();
            // Commas become dots so a decimal comma parses, so "12,5" gives 12.5. A string that is
            // not a number gives null and goes straight to the tint.
            Number number = kotlin.text.StringsKt.toFloatOrNull(StringsKt.replace(price, ',', '.', false));
            if (number != null) {
                float value = number.floatValue();
                Limits limits = this.limits;
                // A missing limits object or an unparseable bound leaves that bound at 0, so with
                // no max, any amount above 0 is out of range.
                float minLimit = 0.0F;
                float maxLimit = 0.0F;
                if (limits != null) {
                    String min = limits.getMin();
                    if (min != null) {
                        Float parsedMin = kotlin.text.StringsKt.toFloatOrNull(min);
                        if (parsedMin != null) {
                            minLimit = parsedMin;
                        }
                    }
                }
                if (limits != null) {
                    String max = limits.getMax();
                    if (max != null) {
                        Float parsedMax = kotlin.text.StringsKt.toFloatOrNull(max);
                        if (parsedMax != null) {
                            maxLimit = parsedMax;
                        }
                    }
                }
                // Both bounds are inclusive: with min "10" and max "100", the amounts 10 and 100
                // pass while 9.99 and 100.5 do not.
                if (!(value < minLimit) && !(value > maxLimit)) {
                    if (listener != null) {
                        /* Left out: a call on the entered amount to a class no file defines, whose work no caller or name tells.
                        PriceTracker.track(ViewHelpers.contextOf(holder), holder.getCashlessValue2().getPrice(), false);
                        */
                        listener.controller.getListener();
                    }
                    // Returning here keeps the tint off for an amount in range, even when there is
                    // no listener to forward to.
                    return;
                }
            }
            // Reached for an amount out of range or one that did not parse; the color is resolved
            // from the holder's context.
            int color = androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500);
            holder.getCashlessValue().setBackgroundTintList(ColorStateList.valueOf(color));
            holder.getFillLimits().setTextColor(color);
        }
    }
}
