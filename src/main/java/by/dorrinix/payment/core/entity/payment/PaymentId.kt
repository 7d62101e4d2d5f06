/*
 * Wraps one payment id; Moshi writes it as an object keyed paymentId.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentId(val paymentId: String)
