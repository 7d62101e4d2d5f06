/*
 * Exposes the views of one subscription block, each found from its layout id through lazyItemView.
 * These are a container with top and bottom dividers, a title with a delete button, a state icon
 * and text, and the payment amount and period. There is also a recurrent-payment section with its
 * own divider and switch, payment information and a pay button. The class keeps no state and runs
 * no logic; the code that binds it sets content, visibility and listeners on these public
 * properties.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

internal class SubscriptionHolder : BaseViewHolder() {

    val containerLayout: ConstraintLayout by lazyItemView(R.id.container_layout)
    val topDivider: View by lazyItemView(R.id.top_divider)
    val bottomDivider: View by lazyItemView(R.id.bottom_divider)
    val subscriptionLayout: View by lazyItemView(R.id.subscription_layout)
    val subscriptionTitleView: TextView by lazyItemView(R.id.subscription_title)
    val subscriptionDeleteButton: View by lazyItemView(R.id.subscription_delete_button)
    val subscriptionStateIcon: ImageView by lazyItemView(R.id.subscription_state_icon)
    val subscriptionStateView: TextView by lazyItemView(R.id.subscription_state)
    val subscriptionPaymentView: TextView by lazyItemView(R.id.subscription_payment)
    val subscriptionPaymentPeriodView: TextView by lazyItemView(R.id.subscription_payment_period)
    val recurrentLayout: View by lazyItemView(R.id.recurrent_layout)
    val topRecurrentDivider: View by lazyItemView(R.id.top_recurrent_divider)
    val subscriptionRecurrentButton: SwitchCompat by lazyItemView(R.id.subscription_recurrent_button)
    val subscriptionPaymentInformationView: View by lazyItemView(R.id.subscription_payment_information)
    val subscriptionPayButton: View by lazyItemView(R.id.subscription_pay_button)
}
