package handlers

import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController
import by.dorrinix.payment.feature.choose_payment.controller.model.PaymentMethodListener

/**
 * The click target of the account filling rows: index 0 is the ERIP row, 1 the SMS row. A tap on
 * a row's title opens it (or closes it when it is open) through the controller.
 */
class PaymentMethodClickHandler(
    @JvmField val controller: ChoosePaymentController,
    @JvmField val index: Int,
) : PaymentMethodListener {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
        controller.changeFillPaymentMethod(paymentMethodType)
    }
}
