/*
 * Holds a nullable Clear in ChatClearedData, which implements ChatEvent and gets a generated Moshi
 * adapter.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Clear
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatClearedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatClearedData(
        val clear: Clear?
    ) : ChatEvent
}
