/*
 * Minimum and maximum bounds, each null when missing from JSON.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeatureLimit(
  val min: Int?,
  val max: Int?,
)
