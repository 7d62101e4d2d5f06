/*
 * Expandable payment-method row whose only extra views are a fill button and a divider.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.widget.Button
import by.dorrinix.advert.R

class ButtonPaymentMethodHolder : ExpandablePaymentMethodHolder() {

    val fillButton by lazyItemView<Button>(R.id.button)
    val divider by lazyItemView<View>(R.id.divider)
}
