package handlers

import by.dorrinix.payment.feature.choose_payment.controller.ChoosePaymentController
import by.dorrinix.payment.feature.choose_payment.controller.model.ChoosePaymentListener
import by.dorrinix.payment.feature.payment.controller.model.PaymentCardListener
import by.dorrinix.payment.feature.payment.controller.model.PaymentChoiceListener
import cards.CreditCardEntity

/**
 * The click target of the choose-payment rows (cards, the new-card form, the cashless form and the
 * confirm button). A click goes to its controller's listener, which the controller never keeps
 * (setListener drops it), so each click ends here.
 */
class ModelClickHandler(@JvmField val controller: ChoosePaymentController) :
    ChoosePaymentListener, PaymentChoiceListener, PaymentCardListener {

    override fun onAddCardClick() {
    }

    override fun onAgreementChanged(checked: Boolean) {
    }

    override fun showCardState(creditCardEntity: CreditCardEntity?, checked: Boolean, inProgress: Boolean) {
    }

    override fun showDialog(title: String?, message: String?) {
    }

    override fun showErrors(first: String?, second: String?, third: String?, fourth: String?) {
    }
}
