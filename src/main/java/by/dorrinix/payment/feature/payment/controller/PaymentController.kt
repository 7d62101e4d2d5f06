/*
 * Builds the Epoxy list for the subscription payment screen from mutable controller state. The
 * list is a subscription summary or an error banner, then a header, then one of two bodies: a
 * first-card form with a rules toggle, or the linked cards plus a new-card row. A pay button
 * follows. Public methods change fields and call requestModelBuild, and buildModels reads those
 * fields. Error and clear values are one-shot: buildModels resets them after handing them to
 * models, so each shows on one build only. setListener requests no rebuild, so it should be called
 * before the first build or models keep a null listener until the next one.
 */
package by.dorrinix.payment.feature.payment.controller

import by.dorrinix.advert.R
import by.dorrinix.payment.feature.payment.PaymentActivity
import by.dorrinix.payment.feature.payment.controller.model.CardFirstData
import by.dorrinix.payment.feature.payment.controller.model.CardNewData
import by.dorrinix.payment.feature.payment.controller.model.PaymentErrorData
import by.dorrinix.payment.feature.payment.controller.model.SubscriptionPayment
import by.dorrinix.payment.feature.payment.controller.model.approveRules
import by.dorrinix.payment.feature.payment.controller.model.card
import by.dorrinix.payment.feature.payment.controller.model.cardFirst
import by.dorrinix.payment.feature.payment.controller.model.cardNew
import by.dorrinix.payment.feature.payment.controller.model.divider
import by.dorrinix.payment.feature.payment.controller.model.header
import by.dorrinix.payment.feature.payment.controller.model.payButton
import by.dorrinix.payment.feature.payment.controller.model.subheader
import by.dorrinix.payment.feature.payment.controller.model.subscriptionError
import by.dorrinix.payment.feature.payment.controller.model.subscriptionPayment
import by.dorrinix.payment.feature.payment.controller.model.base.CardError
import com.airbnb.epoxy.EpoxyController
import cards.CreditCardEntity
import app.payment.model.PaymentModel
import app.util.DeviceIdHelper
import app.util.KeyboardUtils

class PaymentController(
    private val subscriptionPrice: String,
    private val subscriptionDuration: Int?,
    private val subscriptionText: String?,
) : EpoxyController() {

    /**
     * Selection is changed by replacing elements with copy(selected = ...), never by mutating an
     * entity in place.
     */
    private val creditCards = arrayListOf<CreditCardEntity>()
    /**
     * Set to the card matched in changeSelected, even when selected is false; cleared by
     * onAddCardLayoutClick.
     */
    private var selectedCreditCard: CreditCardEntity? = null
    /**
     * Passed to the new-card model, and read by setPaymentError to tell whether the failed payment
     * used a linked card.
     */
    private var paymentChoose: PaymentChoose? = null
    private var listener: PaymentModel? = null
    private var payEnable: Boolean = true
    /**
     * Error meant only for the linked card whose id is errorCardId; reset after every build that
     * lists cards.
     */
    private var cardErrorId: CardError = CardError()
    private var errorCardId: String? = null
    /**
     * Error not tied to a card, shown in the first-card or new-card form and reset after every
     * build.
     */
    private var cardError: CardError = CardError()
    /**
     * One-shot request passed to the card models; reset at the end of buildModels.
     */
    private var clear: Boolean = false
    /**
     * The id starts at 0 and grows by one per build without cards.
     */
    private var cardFirstData = CardFirstData(
        0,
        null,
        false
    )
    /**
     * cardId and inProgress carry over between builds; only the error and clear values are
     * replaced.
     */
    private var cardNewData = CardNewData()

    /**
     * buildModels uses isPaymentError to choose the summary or the error banner, and
     * fromLinkedCard to choose the message.
     */
    private var paymentErrorData = PaymentErrorData(false, false)

    /**
     * Switches to new-card entry by dropping the selection and unselecting every linked card.
     */
    fun onAddCardLayoutClick() {
        selectedCreditCard = null
        paymentChoose = PaymentChoose.ADD_CREDIT_CARD
        creditCards.forEachIndexed { index, creditCardEntity ->
            creditCards[index] = creditCardEntity.copy(selected = false)
        }
        requestModelBuild()
    }

    /**
     * The listener, when set, must be a PaymentActivity or the cast throws. At most one card ends
     * up selected. With A selected, changeSelected("B", true) leaves A false and B true. An id
     * that matches nothing unselects all and keeps selectedCreditCard.
     */
    private fun changeSelected(cardId: String, selected: Boolean) {
        listener?.let {
            KeyboardUtils.hideKeyboard(it as PaymentActivity)
        }
        paymentChoose = PaymentChoose.CREDIT_CARD
        creditCards.forEachIndexed { index, creditCardEntity ->
            if (cardId == creditCardEntity.id) {
                creditCards[index] = creditCardEntity.copy(selected = selected)
                selectedCreditCard = creditCards[index]
            } else {
                creditCards[index] = creditCardEntity.copy(selected = false)
            }
        }
        requestModelBuild()
    }

    /**
     * The rules toggle state decides whether the pay button is enabled.
     */
    fun updateRulesChecked(payEnable: Boolean) {
        this.payEnable = payEnable
        requestModelBuild()
    }

    fun onCardSelected(cardId: String, selected: Boolean) {
        changeSelected(cardId, selected)
    }

    /**
     * A card id routes the error to that linked card; without one it goes to the form, and
     * errorCardId is cleared.
     */
    fun showCardError(cardError: CardError, errorCardId: String?) {
        if (errorCardId != null) {
            this.errorCardId = errorCardId
            cardErrorId = cardError
        } else {
            this.errorCardId = null
            this.cardError = cardError
        }
        requestModelBuild()
    }

    /**
     * fromLinkedCard is taken from the current paymentChoose, so the choice must be set before
     * this call.
     */
    fun setPaymentError(clear: Boolean) {
        paymentErrorData =
            PaymentErrorData(clear, paymentChoose == PaymentChoose.CREDIT_CARD)
        this.clear = clear
        requestModelBuild()
    }

    /**
     * Models are added in screen order.
     */
    override fun buildModels() {
        if (!paymentErrorData.isPaymentError) {
            subscriptionPayment {
                id("subscriptionPayment")
                data(
                    SubscriptionPayment(
                        subscriptionPrice,
                        subscriptionDuration ?: 0,
                        subscriptionText ?: ""
                    )
                )
            }!!
        } else {
            subscriptionError {
                id("subscriptionNotActive")
                text(
                    if (paymentErrorData.fromLinkedCard) R.string.subscription_not_active_from_linked_card_description else R.string.subscription_not_active_from_new_card_description
                )
            }!!
        }
        header {
            id("header")
            // With no cards the header reads new_card, otherwise linked_cards.
            text(if (creditCards.isEmpty()) R.string.new_card else R.string.linked_cards)
        }
        if (creditCards.isEmpty()) {
            subheader {
                id("subheader")
                text(R.string.payment_subheader)
            }
            // A new id on every build makes the first-card model rebind
            cardFirstData = CardFirstData(
                cardFirstData.id + 1,
                cardError,
                clear
            )
            cardFirst {
                id("cardFirst")
                listener(listener)
                cardFirstData(cardFirstData)
            }
            clear = false
        } else {
            // Each card's own id is its model id. Only the card matching errorCardId gets the
            // stored error; the others get an empty CardError.
            creditCards.forEachIndexed { _, creditCardEntity ->
                card {
                    id(creditCardEntity.id)
                    creditCardEntity(creditCardEntity)
                    listener(listener)
                    cardError(if (creditCardEntity.id == errorCardId) cardErrorId else CardError())
                    clear(clear)
                }
            }
            // Consumed here, so a later build passes an empty error even though errorCardId still
            // matches.
            cardErrorId = CardError()
            cardNewData =
                CardNewData(cardNewData.cardId, cardError, clear, cardNewData.inProgress)
            cardNew {
                id("cardNew")
                paymentChoose(paymentChoose)
                listener(listener)
                cardData(cardNewData)
            }
            divider { id("divider") }
        }
        // Reset only after both forms had their chance to show it.
        cardError = CardError()
        payButton {
            id("payButton")
            enabled(payEnable)
            price(subscriptionPrice)
            // Top margin is 20dp above the first-card form and 16dp below the card list.
            marginTop(if (creditCards.isEmpty()) DeviceIdHelper.dpToPixels(20f) else DeviceIdHelper.dpToPixels(16f))
            listener(listener)
        }
        // The rules toggle exists only without linked cards, so with cards payEnable keeps
        // whatever value it last had.
        if (creditCards.isEmpty()) {
            divider { id("divider") }
            approveRules {
                id("approveRules")
                listener(listener)
            }
        }
        // Consumed so inputs are cleared on this build only.
        if (clear) clear = false
    }

    /**
     * Replaces the whole list; paymentChoose is replaced too, including with null.
     */
    fun setCards(cards: List<CreditCardEntity>, paymentChoose: PaymentChoose?) {
        creditCards.clear()
        creditCards.addAll(cards)
        this.paymentChoose = paymentChoose
        requestModelBuild()
    }

    fun setListener(listener: PaymentModel?) {
        this.listener = listener
    }
}
