package handlers

import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController
import by.dorrinix.payment.feature.choose_payment.controller.model.PaymentMethodListener

/**
 * The click target of the account filling rows: index 0 is the ERIP row, 1 the SMS row. Like the
 * other rows' clicks it goes to the controller's listener, which the controller never keeps.
 */
class PaymentMethodClickHandler(
    @JvmField val controller: ChoosePaymentController,
    @JvmField val index: Int,
) : PaymentMethodListener {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
    }
}
