/*
 * Holds the car filter of manufacturer, model and generation list, whose JSON keys differ from the
 * Kotlin property names.
 */
package by.dorrinix.ab.repository.moshi.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class AdvertsOptionsAdapter {

    @JsonClass(generateAdapter = true)
    data class CarFilterNew(
        @Json(name = "manufacturer") @JvmField val manufacture: String?,
        @Json(name = "model") @JvmField val model: String?,
        @Json(name = "generation") @JvmField val generations: List<String>?,
    )
}
