/*
 * Row holder for a selectable card entry with a layout, a text view and a radio button; unlike
 * most holders here it does not extend ExpandablePaymentMethodHolder.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class CardPaymentMethodHolder : BaseViewHolder() {

    val accountLayout by lazyItemView<View>(R.id.card_layout)
    val accountBalance by lazyItemView<TextView>(R.id.brand_name)
    val checkButton by lazyItemView<RadioButton>(R.id.check_button)
}
