/*
 * An id and title pair for a feature; both may be null.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FeatureDetails(
  val id: String?,
  val title: String?,
)
