/*
 * Payment method: optional PaymentType plus optional card details, both nullable in JSON.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentMethod(
    val type: PaymentType?,
    val card: SubscriptionPaymentCard?
)
