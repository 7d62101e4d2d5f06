/*
 * A subscription feature decoded from JSON. Only id is required, and every other field may be null
 * or absent.
 */
package by.dorrinix.ab.repository.model.subscriptions

import by.dorrinix.ab.repository.moshi.model.JsonPrice
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Feature(
  val id: Long,
  val name: String?,
  val title: String?,
  val details: List<FeatureDetails>?,
  val basePrice: JsonPrice?,
  val entity: String?,
  val category: String?,
  val options: FeatureOptions?,
)
