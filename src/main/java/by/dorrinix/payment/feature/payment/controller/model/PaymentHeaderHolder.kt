/*
 * Holder for a payment header row; it exposes the header TextView from its item view.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class PaymentHeaderHolder : BaseViewHolder() {

    val header: TextView by lazyItemView(R.id.header)
}
