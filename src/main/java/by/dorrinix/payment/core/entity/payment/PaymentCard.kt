/*
 * Holds card details for a payment, mapped to snake_case JSON keys.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, and Moshi leaves null values out of the JSON it writes unless
 * serializeNulls is set.
 */
@JsonClass(generateAdapter = true)
data class PaymentCard(
    @Json(name = "id")
    val cardId: String? = null,
    @Json(name = "number")
    val cardNumber: String? = null,
    @Json(name = "exp_month")
    val cardMonth: String? = null,
    @Json(name = "exp_year")
    val cardYear: String? = null,
    @Json(name = "verification_value")
    val cardCvv: String? = null
)
