/*
 * Holds the optional id and card_id strings of a success event, with @Json mapping card_id to the
 * Kotlin name cardId.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class CardTokenizeSuccessEvent {

    @JsonClass(generateAdapter = true)
    data class CardTokenizeSuccessData(
        @Json(name = "id")
        val id: String?,

        @Json(name = "card_id")
        val cardId: String?
    ) : ChatEvent
}
