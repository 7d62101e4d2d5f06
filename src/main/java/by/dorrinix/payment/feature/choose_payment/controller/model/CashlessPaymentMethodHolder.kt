/*
 * Expandable row for entering an amount, with a PriceEditText for the value, a fill button, limits
 * and explanation texts, a progress bar and a divider.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.text.PriceEditText

class CashlessPaymentMethodHolder : ExpandablePaymentMethodHolder() {

    /**
     * ColorUpdateAction and SetTextAction both write to this field.
     */
    val cashlessValue by lazyItemView<PriceEditText>(R.id.cashless_value)
    val fillButton by lazyItemView<Button>(R.id.button)
    val fillLimits by lazyItemView<TextView>(R.id.fill_limits)
    val fillExplain by lazyItemView<TextView>(R.id.fill_explain)
    val progress by lazyItemView<ProgressBar>(R.id.progress)
    val divider by lazyItemView<View>(R.id.divider)
}
