/*
 * Event payload holding a Delete value that may not be null; its adapter needs the "delete" key to
 * build it.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Delete
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatDeletedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatDeletedData(
        val delete: Delete,
    ) : ChatEvent
}
