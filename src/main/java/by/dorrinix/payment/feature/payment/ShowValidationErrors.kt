/*
 * Sends the given errors, paired with netName as the field, to smsChannel as one
 * ValidationErrorEntity.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.payment.feature.payment.model.ValidationErrorEntity

internal suspend fun PaymentViewModel.showValidationErrors(errors: ArrayList<*>) = run {
    smsChannel.emit(
        ValidationErrorEntity(
            field = netName,
            errors = errors,
        )
    )
}
