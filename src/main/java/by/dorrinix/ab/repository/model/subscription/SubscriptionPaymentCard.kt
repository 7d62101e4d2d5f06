/*
 * Saved card details, brand and mask, both optional in JSON.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentCard(
    val brand: String?,
    val mask: String?
)
