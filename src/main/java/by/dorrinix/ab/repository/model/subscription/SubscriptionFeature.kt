/*
 * Feature record with required id, project and title strings; the JSON key "name" holds an
 * optional AdvertPremiumType.
 */
package by.dorrinix.ab.repository.model.subscription

import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionFeature(
    val id: String,
    val project: String,
    @Json(name = "name") val premiumType: AdvertPremiumType?,
    val title: String
)
