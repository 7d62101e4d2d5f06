package by.dorrinix.payment.feature.payment.model

/**
 * The card form's failed checks, reported together: each error is a pair of the error key (such
 * as "sender_card.number") and its text; field names the card's network when the form knows it.
 */
data class ValidationErrorEntity(
    val field: String?,
    val errors: List<*>,
)
