/*
 * Holds two required string lists, serialized under the JSON keys pros and cons.
 */
package by.dorrinix.ab.repository.model.car_review.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryMarksRequest(
    @Json(name = "pros") val carPlus: List<String>,
    @Json(name = "cons") val carMinus: List<String>,
)
