/*
 * Joins a payment entity and its card; with no @Json names, the property names are used as the
 * JSON keys.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    val entity: PaymentEntity,
    val card: PaymentCard,
    val tokenize: Boolean? = null,
    val returnUrl: String? = null
)
