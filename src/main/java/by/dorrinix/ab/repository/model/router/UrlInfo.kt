/*
 * Result of resolving a URL: a required link type and optional advert deeplink data.
 */
package by.dorrinix.ab.repository.model.router

import by.dorrinix.ab.repository.model.AdvertDeeplink
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlInfo(
    @field:Json(name = "type")
    val type: UrlType,

    @field:Json(name = "data")
    val data: AdvertDeeplink?,
)
