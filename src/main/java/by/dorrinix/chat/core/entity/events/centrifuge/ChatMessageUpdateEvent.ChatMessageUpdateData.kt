/*
 * Event payload pairing an optional Chat with an optional message in MessageResponse form, handled
 * by a Moshi adapter requested through @JsonClass.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatMessageUpdateEvent {

    @JsonClass(generateAdapter = true)
    data class ChatMessageUpdateData(
        val chat: Chat?,
        val message: MessageResponse?,
    ) : ChatEvent
}
