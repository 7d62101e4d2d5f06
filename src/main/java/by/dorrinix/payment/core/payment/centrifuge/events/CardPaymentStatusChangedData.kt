package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonClass
import app.events.ChatEvent

/**
 * Event giving the new Status for an id; both fields are required by the generated adapter.
 */
@JsonClass(generateAdapter = true)
data class CardPaymentStatusChangedData(
    val id: String,

    val status: Status
) : ChatEvent
