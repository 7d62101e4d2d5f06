/*
 * Row holder for an expandable payment method that, besides the title, subtitle, limits text and
 * divider, exposes an attention text view.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R

class AttentionPaymentMethodHolder : ExpandablePaymentMethodHolder() {

    val title by lazyItemView<TextView>(R.id.title)
    val subtitle by lazyItemView<TextView>(R.id.subtitle)
    val fillLimits by lazyItemView<TextView>(R.id.fill_limits)
    val divider by lazyItemView<View>(R.id.divider)
    val attention by lazyItemView<TextView>(R.id.attention)
}
