/*
 * Order with a required string id, an optional status, and optional creation and update times.
 */
package by.dorrinix.payment.core.entity.subscriptions

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class Order(
    val id: String,
    val status: OrderStatus?,
    val createdAt: Date?,
    val updatedAt: Date?,
)
