/*
 * Nests ActionEndData, an action and a chat id carried as a ChatEventBase, with a generated JSON
 * adapter.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.Action
import com.squareup.moshi.JsonClass
import app.chat.events.ChatEventBase

class ActionEndEvent {

    @JsonClass(generateAdapter = true)
    data class ActionEndData(
            val action: Action?,
            val chatId: String?
    ) : ChatEventBase()
}
