/*
 * Holds nullable pro, con and moot entry lists plus a count, which Moshi maps from the JSON keys
 * "pros", "cons", "moot" and "count".
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsStats(
    @Json(name = "pros") val positive: List<ReviewStatDictionary>?,
    @Json(name = "cons") val negative: List<ReviewStatDictionary>?,
    @Json(name = "moot") val moot: List<ReviewStatDictionary>?,
    @Json(name = "count") val count: Int?,
)
