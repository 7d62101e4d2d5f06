/*
 * Request body that wraps an encrypted PaymentCard. type and return_url fall back to fixed
 * strings, so only encrypted_card must be given.
 */
package by.dorrinix.payment.core.entity.card

import by.dorrinix.payment.core.entity.payment.PaymentCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardBody(
    @Json(name = "type")
    val type: String = "bepaid",
    @Json(name = "return_url")
    val returnUrl: String = "https://www.shop.example/",
    @Json(name = "encrypted_card")
    val encryptedCard: PaymentCard
)
