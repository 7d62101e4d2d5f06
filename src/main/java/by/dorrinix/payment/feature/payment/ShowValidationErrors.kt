package by.dorrinix.payment.feature.payment

import events.ValidationErrorsEvent

/**
 * Emits the errors, tagged with netName, through smsEvents.
 */
internal suspend fun PaymentViewModel.showValidationErrors(errors: ArrayList<Pair<*, *>>) = run {
    smsEvents.emit(
        ValidationErrorsEvent(
            netName = netName,
            errors = errors,
        )
    )
}
