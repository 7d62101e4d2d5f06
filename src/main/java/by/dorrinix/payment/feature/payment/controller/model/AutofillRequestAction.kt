/*
 * Asks the form's autofill manager, if set, to offer autofill for the card number field, gated by
 * DeviceIdHelper.isApi26OrAbove().
 */
package by.dorrinix.payment.feature.payment.controller.model

import app.util.DeviceIdHelper

class AutofillRequestAction(private val outer: AddCardFormModel) : () -> Unit {
    override fun invoke() {
        if (DeviceIdHelper.isApi26OrAbove()) {
            outer.autofillManager?.requestAutofill(outer.cardNumber)
        }
    }
}
