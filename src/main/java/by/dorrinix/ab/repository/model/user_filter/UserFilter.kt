/*
 * Describes one saved filter: its id, the advert search options stored under the JSON key data, an
 * optional creation time and an optional new_adverts number.
 */
package by.dorrinix.ab.repository.model.user_filter

import advert.AdvertsOptions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserFilter(
    @Json(name = "id") val id: Long,
    @Json(name = "data") val advertsOptions: AdvertsOptions,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "new_adverts") val newAdverts: Int?
)
