/*
 * Callback of type (Editable) -> Unit that restyles a CashlessPaymentMethodHolder.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.content.res.ColorStateList
import android.text.Editable

class ColorUpdateAction(private val holder: CashlessPaymentMethodHolder,
                        private val blackDisable: Int,
                        private val primaryColor: Int) : (Editable) -> Unit {
    /**
     * The Editable is not read; each call colors the limits text with blackDisable and tints the
     * value field with primaryColor.
     */
    override fun invoke(it: Editable) {
        holder.fillLimits.setTextColor(blackDisable)
        holder.cashlessValue.backgroundTintList = ColorStateList.valueOf(primaryColor)
    }
}
