/*
 * Subscription states, each mapped by Moshi to the lowercase JSON string in its @Json name.
 */
package by.dorrinix.ab.repository.model.subscription

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
public enum class SubscriptionStatus {
  @Json(name = "suspended")
  SUSPENDED,
  @Json(name = "pending")
  PENDING,
  @Json(name = "active")
  ACTIVE,
}
