/*
 * Exposes the pay row's Button, found by its view id through a lazyItemView delegate.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.Button
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class PayButtonHolder : BaseViewHolder() {

    private val payButtonDelegate = lazyItemView<Button>(R.id.pay_button)

    val payButton: Button by payButtonDelegate
}
