/*
 * Base holder for a card form with number, expiry and CVV fields. setItemView assigns autofill ids
 * and attaches watchers that format input and move focus forward. Those watchers also set length
 * limits from the detected card type and, after any change, send the current card data to
 * listener. applyState supplies that listener and shows per-field errors; until it is called,
 * listener is null and edits are not reported.
 */
package by.dorrinix.payment.feature.payment.controller.model.base

import android.os.Build
import android.text.InputFilter
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import app.input.CardNumberWatcher
import app.input.CreditCardUtils
import app.input.ExpiryDateWatcher
import app.util.DeviceIdHelper
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import app.input.CreditCardUtils.CardTypes
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers

abstract class CardFormBaseModel : BaseViewHolder() {

    val cardNumberLayout: OnlinerInputLayout by lazyItemView(R.id.card_number_layout)
    val cardNumber: EditText by lazyItemView(R.id.card_number)
    val cardExpiredLayout: OnlinerInputLayout by lazyItemView(R.id.card_expired_layout)
    val cardExpired: EditText by lazyItemView(R.id.card_expired)
    val cardCvvLayout: OnlinerInputLayout by lazyItemView(R.id.card_cvv_layout)
    val cardCvv: EditText by lazyItemView(R.id.card_cvv)

    /**
     * This is set only on API 26 and above, and stays null otherwise.
     */
    var autofillManager: AutofillManager? = null

    var cardNumberWatcher: ViewTextWatcher? = null
    var cardExpiredWatcher: ViewTextWatcher? = null
    var cardCvvWatcher: ViewTextWatcher? = null
    var cardNumberFormatter: CardNumberWatcher? = null
    var expiredFormatter: ExpiryDateWatcher? = null
    var cardNumberChangeWatcher: CallbackTextWatcher? = null
    var cardNumberSubmitWatcher: CallbackTextWatcher? = null
    var expiredChangeWatcher: CallbackTextWatcher? = null
    var cvvChangeWatcher: CallbackTextWatcher? = null

    /**
     * The card type last detected from the number. It is null when the number matches no type.
     */
    var cardTypes: CardTypes? = null

    var listener: CardFormListener? = null

    override fun setItemView(itemView: View) {
        super.setItemView(itemView)
        configureAutofill()

        cardNumberWatcher = ViewTextWatcher(cardNumberLayout)
        cardNumber.addTextChangedListener(cardNumberWatcher)
        cardExpiredWatcher = ViewTextWatcher(cardExpiredLayout)
        cardExpired.addTextChangedListener(cardExpiredWatcher)
        cardCvvWatcher = ViewTextWatcher(cardCvvLayout)
        cardCvv.addTextChangedListener(cardCvvWatcher)

        cardNumberFormatter = CardNumberWatcher()
        cardNumber.addTextChangedListener(cardNumberFormatter)
        expiredFormatter = ExpiryDateWatcher()
        cardExpired.addTextChangedListener(expiredFormatter)

        cardExpired.addTextChangedListener(
            CallbackTextWatcher({
                // Five characters is a complete MM/YY, so focus moves on to the CVV.
                if (ViewHelpers.textOf(cardExpired).length == 5) {
                    cardCvv.requestFocus()
                }
            }, null, 6))

        // The argument is the current number text. The type is detected again on each change, and
        // the hint, the CVV limit and the number limit follow it. The fallbacks are the default
        // CVV string, 3 and 21. Reaching the type's maxLength moves focus to the expiry field.
        cardNumberChangeWatcher = CallbackTextWatcher({
            val cardNumber = it.toString()
            cardTypes = CreditCardUtils.detectCardType(cardNumber)
            cardCvvLayout.setHint(
                cardTypes?.code ?: ViewHelpers.contextOf(this).getString(R.string.payment_card_cvv))
            cardCvv.filters = arrayOf(InputFilter.LengthFilter(cardTypes?.codeSize ?: 3))
            this.cardNumber.filters = arrayOf(InputFilter.LengthFilter(cardTypes?.maxLength ?: 21))
            cardTypes?.let {
                if (ViewHelpers.textOf(this.cardNumber).length == it.maxLength) {
                    cardExpired.requestFocus()
                }
            }
        }, null, 6)

        cardNumber.addTextChangedListener(cardNumberChangeWatcher)
        // All three fields call notifyCardData, so the listener gets the full current set after
        // any single edit.
        cardNumberSubmitWatcher =
            CallbackTextWatcher({ notifyCardData() }, null, 6)
        cardNumber.addTextChangedListener(cardNumberSubmitWatcher)
        expiredChangeWatcher =
            CallbackTextWatcher({ notifyCardData() }, null, 6)
        cardExpired.addTextChangedListener(expiredChangeWatcher)
        cvvChangeWatcher =
            CallbackTextWatcher({ notifyCardData() }, null, 6)
        cardCvv.addTextChangedListener(cvvChangeWatcher)
    }

    /**
     * For example, "12/25" gives month "12" and year "2025". "1" gives month "1" and an empty
     * year. An empty field gives an empty month and year.
     */
    private fun notifyCardData() {
        // Expiry is entered as MM/YY; the year is expanded to four digits.
        val expiredCard = ViewHelpers.textOf(cardExpired).split("/")
        val month = expiredCard[0]
        // The size check covers input typed before the slash, where split returns a single part.
        val year = if (expiredCard.size > 1) "20${expiredCard[1]}" else ""
        listener?.showErrors(
            ViewHelpers.textOf(cardNumber).replace(" ", ""),
            month,
            year,
            ViewHelpers.textOf(cardCvv))
    }

    /**
     * clear empties only the CVV. The listener is always replaced, even with null.
     */
    fun applyState(listener: CardFormListener?, error: CardError?, clear: Boolean) {
        if (clear) {
            cardCvv.setText("")
        }
        this.listener = listener

        // An error is set only when that field has one. A null entry leaves the layout's current
        // error as it is.
        error?.cardNumberError?.let { cardNumberLayout.setError(it) }
        error?.cardExpiredError?.let { cardExpiredLayout.setError(it) }
        error?.cardCvvError?.let { cardCvvLayout.setError(it) }
    }

    /**
     * Autofill is set up only on API 26 and above. The autofill ids are assigned only from API 28
     * (P).
     */
    fun configureAutofill() {
        if (DeviceIdHelper.isApi26OrAbove()) {
            autofillManager =
                ViewHelpers.contextOf(this).getSystemService(AutofillManager::class.java)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Each nextAutofillId read returns a fresh id, so the three fields get distinct
                // ids.
                this.cardNumber.setAutofillId(autofillManager?.nextAutofillId)
                this.cardExpired.setAutofillId(autofillManager?.nextAutofillId)
                this.cardCvv.setAutofillId(autofillManager?.nextAutofillId)
            }
        }
    }
}
