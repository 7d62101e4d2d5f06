/*
 * Holds country, region and city counters as string-to-count maps, each null when absent from the
 * JSON.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsOptionsLocationCounters(
  val country: Map<String, Int>?,
  val region: Map<String, Int>?,
  val city: Map<String, Int>?
)
