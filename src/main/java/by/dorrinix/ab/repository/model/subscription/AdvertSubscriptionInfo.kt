/*
 * A required id and type pair held in a subscription's entity field.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertSubscriptionInfo(
    val id: String,
    val type: String
)
