/*
 * Event payload with an optional Chat and a required messages list whose element type is left open
 * as List<*>.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatMessagesDeletedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatMessagesDeletedData(
        val chat: Chat?,
        val messages: List<*>,
    ) : ChatEvent
}
