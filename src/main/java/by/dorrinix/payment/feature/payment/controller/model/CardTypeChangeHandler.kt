/*
 * Given the edited card-number text, detects the card type and fits the CVV hint and the length
 * limits of the CVV and number fields to it. Without a detected type it falls back to the generic
 * CVV label, 3 and 21. Once a known type's full length is reached, focus jumps to the expiry
 * field.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.text.Editable
import android.text.InputFilter
import by.dorrinix.advert.R
import app.input.CreditCardUtils
import by.dorrinix.ui.base.ViewHelpers

class CardTypeChangeHandler(private val outer: AddCardFormModel) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        val text = it.toString()
        outer.cardTypes = CreditCardUtils.detectCardType(text)
        outer.cardCvvLayout.hint = outer.cardTypes?.code ?: ViewHelpers.contextOf(outer).getString(R.string.payment_card_cvv)
        outer.cardCvv.filters = arrayOf(InputFilter.LengthFilter(outer.cardTypes?.codeSize ?: 3))
        outer.cardNumber.filters = arrayOf(InputFilter.LengthFilter(outer.cardTypes?.maxLength ?: 21))
        if (outer.cardTypes != null && outer.cardNumber.text.length == outer.cardTypes?.maxLength) {
            outer.cardExpired.requestFocus()
        }
    }
}
