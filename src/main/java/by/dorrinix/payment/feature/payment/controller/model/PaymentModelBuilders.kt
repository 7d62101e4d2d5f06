/*
 * Each top-level function creates a fresh model, runs the block on a builder that wraps it, then
 * adds the model to the receiving controller and returns it. So every attribute must be set inside
 * the block, because the add comes after it. Most builders assign the model's properties directly.
 * CardModelBuilder instead goes through CardModel_'s chained setters, which run onMutation.
 */
package by.dorrinix.payment.feature.payment.controller.model

import androidx.annotation.StringRes
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import by.dorrinix.payment.feature.payment.controller.model.base.CardError
import cards.CreditCardEntity
import com.airbnb.epoxy.EpoxyController

/*
 * Epoxy's Kotlin model builders for the payment list (generated code, written out by hand): each
 * builder adds one row to the controller, and the block sets the row's attributes through the
 * row's builder.
 */

inline fun EpoxyController.subscriptionPayment(block: SubscriptionPaymentModelBuilder.() -> Unit): SubscriptionPaymentModel =
    SubscriptionPaymentModelBuilder(SubscriptionPaymentModel()).apply(block).model.also { it.addTo(this) }

/**
 * The error banner, which is built like every other row: the block first, the add last.
 */
inline fun EpoxyController.subscriptionError(block: SubscriptionErrorModelBuilder.() -> Unit): SubscriptionErrorModel =
    SubscriptionErrorModelBuilder(SubscriptionErrorModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.header(block: HeaderModelBuilder.() -> Unit): HeaderModel =
    HeaderModelBuilder(HeaderModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.subheader(block: SubheaderModelBuilder.() -> Unit): SubheaderModel =
    SubheaderModelBuilder(SubheaderModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.cardFirst(block: CardFirstModelBuilder.() -> Unit): CardFirstModel =
    CardFirstModelBuilder(CardFirstModel()).apply(block).model.also { it.addTo(this) }

/**
 * card returns CardModel_, whose equals and hashCode read the entity without a null check, so the
 * block must call creditCardEntity.
 */
inline fun EpoxyController.card(block: CardModelBuilder.() -> Unit): CardModel_ =
    CardModelBuilder(CardModel_()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.cardNew(block: CardNewModelBuilder.() -> Unit): CardNewModel =
    CardNewModelBuilder(CardNewModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.divider(block: DividerModelBuilder.() -> Unit): DividerModel =
    DividerModelBuilder(DividerModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.payButton(block: PayButtonModelBuilder.() -> Unit): PayButtonModel =
    PayButtonModelBuilder(PayButtonModel()).apply(block).model.also { it.addTo(this) }

inline fun EpoxyController.approveRules(block: ApproveRulesModelBuilder.() -> Unit): ApproveRulesModel =
    ApproveRulesModelBuilder(ApproveRulesModel()).apply(block).model.also { it.addTo(this) }

class SubscriptionPaymentModelBuilder(val model: SubscriptionPaymentModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * data is assigned to the model directly, with no change tracking.
     */
    fun data(data: SubscriptionPayment) { model.data = data }
}

class SubscriptionErrorModelBuilder(val model: SubscriptionErrorModel) {
    fun id(id: CharSequence) { model.id(id) }
    /** The banner's message under its fixed title. */
    fun text(@StringRes text: Int) { model.subtitle = text }
}

class HeaderModelBuilder(val model: HeaderModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * text takes a string resource id, not the text itself.
     */
    fun text(@StringRes text: Int) { model.text = text }
}

class SubheaderModelBuilder(val model: SubheaderModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun text(@StringRes text: Int) { model.text = text }
}

class CardFirstModelBuilder(val model: CardFirstModel) {
    fun id(id: CharSequence) { model.id(id) }
    fun listener(listener: CardFirstListener?) { model.listener = listener }
    /**
     * The builder's cardFirstData sets the model's cardData property; the names differ.
     */
    fun cardFirstData(cardData: CardFirstData) { model.cardData = cardData }
}

class CardModelBuilder(val model: CardModel_) {
    /**
     * Unlike the other builders, id accepts null and passes it to CardModel_.id unchanged.
     */
    fun id(id: CharSequence?) { model.id(id) }
    fun creditCardEntity(creditCardEntity: CreditCardEntity) { model.creditCardEntity(creditCardEntity) }
    /**
     * Only whether a listener is set affects the row's equality, not which listener it is.
     */
    fun listener(listener: PaymentCardListener?) { model.listener(listener) }
    fun cardError(cardError: CardError?) { model.cardError(cardError) }
    fun clear(clear: Boolean) { model.clear(clear) }
}

class CardNewModelBuilder(val model: CardNewModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * A null paymentChoose is stored as null.
     */
    fun paymentChoose(paymentChoose: PaymentChoose?) { model.paymentChoose = paymentChoose }
    fun listener(listener: PaymentChoiceListener?) { model.listener = listener }
    fun cardData(cardData: CardNewData) { model.cardData = cardData }
}

class DividerModelBuilder(val model: DividerModel) {
    fun id(id: CharSequence) { model.id(id) }
}

class PayButtonModelBuilder(val model: PayButtonModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * enabled writes the model's enable property.
     */
    fun enabled(enabled: Boolean) { model.enable = enabled }
    /**
     * price is a display string and may be null.
     */
    fun price(price: String?) { model.price = price }
    /** The gap above the button, in pixels. */
    fun marginTop(marginTop: Int) { model.padding = marginTop }
    /**
     * Both the listener and the gap set above are plain property writes on PayButtonModel.
     */
    fun listener(listener: PayButtonListener?) { model.listener = listener }
}

class ApproveRulesModelBuilder(val model: ApproveRulesModel) {
    fun id(id: CharSequence) { model.id(id) }
    /**
     * The rules row takes only an id and a listener, which may be null.
     */
    fun listener(listener: ApproveRulesListener?) { model.listener = listener }
}
