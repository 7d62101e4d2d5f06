package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonClass
import app.events.ChatEvent

/**
 * Event pairing an id with a Status; neither may be null or missing when decoded.
 */
@JsonClass(generateAdapter = true)
data class CardAuthStatusChangedData(
    val id: String,

    val status: Status
) : ChatEvent
