package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonClass
import app.events.ChatEvent

/**
 * Error event in which only status may be null or absent; id, message and the any-typed data are
 * required.
 */
@JsonClass(generateAdapter = true)
data class CardTokenizeOperationErrorData(
    val id: String,

    val status: Status?,

    val message: String,

    val data: Any
) : ChatEvent
