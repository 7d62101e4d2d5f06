/*
 * Request body listing subscription ids to order; payment method defaults to card.
 */
package by.dorrinix.payment.core.entity.subscriptions.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderRequest(
    val subscriptions: List<Long>,
    val paymentMethod: String = "card",
)
