/*
 * Request body that sends a payment method type under the JSON key name, plus an optional source
 * id. purpose defaults to a fixed string.
 */
package by.dorrinix.payment.core.entity.card

import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferBody(
    @Json(name = "purpose")
    val purpose: String = "sm.proposals",
    @Json(name = "name")
    val payment: PaymentMethodType?,
    @Json(name = "source_id")
    val sourceId: String?
)
