/*
 * Feature options: an untyped items list and an optional limit.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeatureOptions(
  val items: List<*>?,
  val limit: FeatureLimit?,
)
