/*
 * Event payload wrapping an optional ChatFull, read and written through a Moshi adapter requested
 * by @JsonClass.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.ChatFull
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatGroupUpdatedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatGroupUpdatedData(
        val chat: ChatFull?,
    ) : ChatEvent
}
