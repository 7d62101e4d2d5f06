/*
 * Callback of type (String) -> Unit; its argument is unused, and each call writes missingResult
 * into cashlessValue.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

class SetTextAction (private val holder: CashlessPaymentMethodHolder,
                     private val missingResult: String) : (String) -> Unit {
    override fun invoke(it: String) {
        holder.cashlessValue.setText(missingResult)
    }

}
