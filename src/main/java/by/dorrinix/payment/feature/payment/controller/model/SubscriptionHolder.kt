/*
 * Exposes the subscription row's three TextViews for price, duration and text. Each is found by
 * its view id through a lazyItemView delegate and read as a property.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class SubscriptionHolder : BaseViewHolder() {

    private val subscriptionPriceDelegate = lazyItemView<TextView>(R.id.subscription_price)
    private val subscriptionDurationDelegate = lazyItemView<TextView>(R.id.subscription_duration)
    private val subscriptionTextDelegate = lazyItemView<TextView>(R.id.subscription_text)

    val subscriptionPrice: TextView by subscriptionPriceDelegate
    val subscriptionDuration: TextView by subscriptionDurationDelegate
    val subscriptionText: TextView by subscriptionTextDelegate
}
