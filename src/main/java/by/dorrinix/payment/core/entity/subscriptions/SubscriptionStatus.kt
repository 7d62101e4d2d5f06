/*
 * Subscription states, each mapped to the lowercase JSON string named in its annotation.
 */
package by.dorrinix.payment.core.entity.subscriptions

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class SubscriptionStatus {
    @Json(name = "active")
    ACTIVE,

    @Json(name = "pending")
    PENDING,

    @Json(name = "suspended")
    SUSPENDED,
}
