/*
 * Holds the option counters read from a JSON object; every property is nullable, so a key that is
 * absent or null in the JSON leaves that property null.
 */
package by.dorrinix.ab.repository.model.review.count

import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The map properties hold Int values under String keys, while gas and hybrid are single Int
 * values; several Kotlin names differ from their JSON keys, such as bodies for body_type.
 */
@JsonClass(generateAdapter = true)
data class ReviewsOptionsCounters(
  @Json(name = "car") val car : AdvertsOptionsCarCounters?,
  @Json(name = "tenure") val tenure : Map<String, Int>?,
  @Json(name = "body_type") val bodies : Map<String, Int>?,
  @Json(name = "engine_type") val engineTypes : Map<String, Int>?,
  @Json(name = "gas") val gas : Int?,
  @Json(name = "hybrid") val hybrid : Int?,
  @Json(name = "transmission") val transmissions : Map<String, Int>?,
  @Json(name = "drivetrain") val drives : Map<String, Int>?,
  @Json(name = "odometer") val odometer : Map<String, Int>?,
)
