package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonClass
import app.events.ChatEvent

/**
 * Payment error event with an id, a message and untyped data, all of which must be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class CardPaymentErrorData(
    val id: String,

    val message: String,

    val data: Any
) : ChatEvent
