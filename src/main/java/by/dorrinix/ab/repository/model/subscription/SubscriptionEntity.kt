/*
 * Subscribed entity reference; JSON "id" fills entityId and type defaults to "advert".
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionEntity(
    @Json(name = "id")
    val entityId: String?,
    val type: String = "advert"
)
