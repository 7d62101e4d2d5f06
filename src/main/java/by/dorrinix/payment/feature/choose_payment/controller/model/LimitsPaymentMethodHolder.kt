/*
 * Expandable row with title, subtitle, limits text and divider; AttentionPaymentMethodHolder has
 * the same views plus an attention text.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R

class LimitsPaymentMethodHolder : ExpandablePaymentMethodHolder() {

    val title by lazyItemView<TextView>(R.id.title)
    val subtitle by lazyItemView<TextView>(R.id.subtitle)
    val fillLimits by lazyItemView<TextView>(R.id.fill_limits)
    val divider by lazyItemView<View>(R.id.divider)
}
