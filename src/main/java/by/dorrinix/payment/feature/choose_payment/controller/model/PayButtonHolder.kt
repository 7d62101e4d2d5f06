/*
 * Holder for a row whose only view is the pay button.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class PayButtonHolder : BaseViewHolder() {

    val payButton: Button by lazyItemView(R.id.pay_button)
}
