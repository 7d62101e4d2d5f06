package handlers

import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController
import by.dorrinix.payment.feature.choose_payment.controller.model.PaymentMethodListener

/**
 * The click target of the row that says cashless payment is unavailable; ChoosePaymentClickListener
 * hands the button's click to its controller's listener; a tap on the row's title opens or closes the
 * row through the controller.
 */
class CashlessUnavailableClickHandler(@JvmField val listener: ChoosePaymentController) : PaymentMethodListener {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
        listener.changeFillPaymentMethod(paymentMethodType)
    }
}
