/*
 * Payment states of an order. Each one is read and written as the lowercase JSON string in its
 * annotation, and Keep stops shrinkers from removing or renaming them.
 */
package by.dorrinix.payment.core.entity.subscriptions

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
public enum class OrderStatus {
    @Json(name = "pending")
    PENDING,

    @Json(name = "partially_paid")
    PARTIALLY_PAID,

    @Json(name = "fully_paid")
    FULLY_PAID,

    @Json(name = "failed")
    FAILED,
}
