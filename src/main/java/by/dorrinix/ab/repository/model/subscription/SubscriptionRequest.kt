/*
 * Request data with a required advert list, a nullable period id and a recurrent flag defaulting
 * to false.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubscriptionRequest(
  val features: List<SubscriptionAdvert>,
  val periodId: Long?,
  val recurrent: Boolean = false,
)
