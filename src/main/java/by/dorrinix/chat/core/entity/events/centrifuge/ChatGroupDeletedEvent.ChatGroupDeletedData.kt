/*
 * Event payload carrying a nullable group key, mapped from the JSON name "group_key" to the Kotlin
 * property groupKey.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ChatGroupDeletedEvent {

    @JsonClass(generateAdapter = true)
    data class ChatGroupDeletedData(
        @Json(name = "group_key")
        val groupKey: String?,
    ) : ChatEvent
}
