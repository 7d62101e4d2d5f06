/*
 * When the form's expiry field holds exactly five characters, moves focus on to the CVV field.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.text.Editable

class FocusNextOnCompleteHandler(private val outer: AddCardFormModel) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        if (outer.cardExpired.text.length == 5) {
            outer.cardCvv.requestFocus()
        }
    }
}
