/*
 * Adds an add-card section on top of the card-entry form. setItemView first runs the base wiring
 * and then attaches a second set of watchers to the same number, expiry and CVV fields. These
 * watchers move focus forward and set the CVV and number length limits from the detected card
 * type. updateAddCardLayout expands or collapses the add-card block depending on the chosen
 * payment option.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.input.CardNumberWatcher
import app.input.CreditCardUtils
import app.input.ExpiryDateWatcher
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import app.input.CreditCardUtils.CardTypes
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import by.dorrinix.payment.feature.payment.controller.model.base.CardFormBaseModel
import com.google.android.material.switchmaterial.SwitchMaterial
import by.dorrinix.ui.base.ViewHelpers

class AddCardFormModel : CardFormBaseModel() {

    val addCardLayout: View by lazyItemView(R.id.add_card_layout)
    val cardLayout: View by lazyItemView(R.id.card_layout)
    val checkButton: RadioButton by lazyItemView(R.id.check_button)
    val approveRulesText: TextView by lazyItemView(R.id.approve_rules_text)
    val approveRules: SwitchMaterial by lazyItemView(R.id.approve_rules)
    val brandNameTitle: TextView by lazyItemView(R.id.brand_name)
    val group: Group by lazyItemView(R.id.group)

    /**
     * These hold a second set of watchers, kept apart from the inherited fields of the same role.
     * super.setItemView has already attached that inherited set, so each field carries both.
     */
    var cardNumberWatcher2: ViewTextWatcher? = null
    var cardExpiredWatcher2: ViewTextWatcher? = null
    var cardCvvWatcher2: ViewTextWatcher? = null
    var cardNumberFormatter2: CardNumberWatcher? = null
    var expiredFormatter2: ExpiryDateWatcher? = null
    var cardNumberChangeWatcher2: CallbackTextWatcher? = null

    /**
     * The card type detected by cardNumberChangeWatcher2 from the current number. It stays null
     * while no type matches, and the fallback limits then apply.
     */
    var cardTypes2: CardTypes? = null

    override fun setItemView(itemView: View) {
        // The base call has to run first so the inherited views and watchers exist before this
        // class adds its own.
        super.setItemView(itemView)
        configureAutofill()

        cardNumberWatcher2 = ViewTextWatcher(cardNumberLayout)
        cardNumber.addTextChangedListener(cardNumberWatcher2)
        cardExpiredWatcher2 = ViewTextWatcher(cardExpiredLayout)
        cardExpired.addTextChangedListener(cardExpiredWatcher2)
        cardCvvWatcher2 = ViewTextWatcher(cardCvvLayout)
        cardCvv.addTextChangedListener(cardCvvWatcher2)

        cardNumberFormatter2 = CardNumberWatcher()
        cardNumber.addTextChangedListener(cardNumberFormatter2)
        expiredFormatter2 = ExpiryDateWatcher()
        cardExpired.addTextChangedListener(expiredFormatter2)

        // Once the expiry holds five characters (MM/YY with the slash), focus jumps to the CVV
        // field.
        cardExpired.addTextChangedListener(
            CallbackTextWatcher({
                if (cardExpired.text.toString().length == 5) {
                    cardCvv.requestFocus()
                }
            }, null, 6))

        // The card type is detected again on each number change, and the CVV hint comes from that
        // type's code. For example, if a type with maxLength 19 is detected and the field holds 19
        // characters, focus moves to the expiry field.
        cardNumberChangeWatcher2 = CallbackTextWatcher({
            val cardNumber = cardNumber.text.toString()
            cardTypes2 = CreditCardUtils.detectCardType(cardNumber)
            cardCvvLayout.setHint(
                cardTypes2?.code ?: itemView.context.getString(R.string.payment_card_cvv))
            // With no detected type, the CVV is limited to 3 characters and the number to 21.
            cardCvv.filters = arrayOf(InputFilter.LengthFilter(cardTypes2?.codeSize ?: 3))
            this.cardNumber.filters =
                arrayOf(InputFilter.LengthFilter(cardTypes2?.maxLength ?: 21))
            cardTypes2?.let {
                if (this.cardNumber.text.toString().length == it.maxLength) {
                    cardExpired.requestFocus()
                }
            }
        }, null, 6)

        cardNumber.addTextChangedListener(cardNumberChangeWatcher2)
    }

    /**
     * ADD_CREDIT_CARD restores wrap-content height. Any other choice sets the height to 0 and
     * hides the block.
     */
    fun updateAddCardLayout(addPaymentSelection: PaymentChoose) {
        if (addPaymentSelection == PaymentChoose.ADD_CREDIT_CARD) {
            // If the view has no layout params yet, the height is left as it is.
            addCardLayout.layoutParams?.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
            // This requests a new layout pass so the changed height is applied.
            addCardLayout.requestLayout()
        } else {
            addCardLayout.layoutParams?.let { it.height = 0 }
            ViewHelpers.hide(addCardLayout)
            addCardLayout.requestLayout()
        }
    }
}
