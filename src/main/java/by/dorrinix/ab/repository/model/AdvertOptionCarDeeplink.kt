/*
 * JSON-only model, not Parcelable, with a required manufacturer number, an optional model number
 * and an optional list read from the key "generation".
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertOptionCarDeeplink(
    @Json(name = "manufacturer")
    val manufacturer: Int,
    @Json(name = "model")
    val model: Int?,
    @Json(name = "generation")
    val generations: List<Int>?
)
