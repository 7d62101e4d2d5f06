/*
 * A period made of an optional count and an optional unit string.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertSubscriptionPeriod(
    val value: Int?,
    val unit: String?
)
