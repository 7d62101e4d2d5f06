/*
 * Holds three nullable maps from string keys to integer counts, under manufacturer, generation and
 * model.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsOptionsCarCounters(
    @Json(name = "manufacturer") val manufacturer: Map<String, Int>?,
    @Json(name = "generation") val generation: Map<String, Int>?,
    @Json(name = "model") val model: Map<String, Int>?
)
