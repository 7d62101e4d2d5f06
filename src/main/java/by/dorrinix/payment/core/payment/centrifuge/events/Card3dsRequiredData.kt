package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonClass
import app.events.ChatEvent

/**
 * Event carrying an id, a Status and a url; the generated adapter rejects JSON that lacks any of
 * them.
 */
@JsonClass(generateAdapter = true)
data class Card3dsRequiredData(
    val id: String,

    val status: Status,

    val url: String
) : ChatEvent
