package handlers

import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.feature.choose_payment.controller.model.ChoosePaymentListener
import by.dorrinix.payment.feature.choose_payment.controller.model.PaymentMethodListener
import by.dorrinix.payment.feature.payment.controller.model.PaymentCardListener
import by.dorrinix.payment.feature.payment.controller.model.PaymentChoiceListener
import cards.CreditCardEntity

/**
 * The click target of the choose-payment rows (cards, the new-card form, the cashless form and the
 * confirm button). A click goes to its controller's listener; a tap on the cashless row's title
 * opens that row (or closes it when it is open) through the controller.
 */
class ModelClickHandler(@JvmField val controller: ChoosePaymentController) :
    ChoosePaymentListener, PaymentChoiceListener, PaymentCardListener, PaymentMethodListener {

    override fun onPaymentMethodSelected(paymentMethodType: PaymentMethodType?) {
        controller.changeFillPaymentMethod(paymentMethodType)
    }

    override fun onAddCardClick() {
    }

    // The rules switch of the new-card form enables the add-card button, as on the payment screen.
    override fun onAgreementChanged(checked: Boolean) {
        controller.updateRulesChecked(checked)
    }

    override fun showCardState(creditCardEntity: CreditCardEntity?, checked: Boolean, inProgress: Boolean) {
    }

    override fun showDialog(title: String?, message: String?) {
    }

    override fun showErrors(first: String?, second: String?, third: String?, fourth: String?) {
    }
}
