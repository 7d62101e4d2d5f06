/*
 * Advert subscription payload; the JSON key "id" fills featureId, and every field may be absent or
 * null.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionAdvert(
    @Json(name = "id")
    val featureId: Long?,
    val entity: SubscriptionEntity?,
    val options: List<String>?
)
