/*
 * Event payload pairing a Chat with a MessageId. Both are nullable, so either one can be missing
 * from the JSON.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.MessageId
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatMessageDeletedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatMessageDeletedData(
        val chat: Chat?,
        val message: MessageId?,
    ) : ChatEvent
}
