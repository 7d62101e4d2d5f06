/*
 * Holds a chat ID and a list of message ID strings, both required and read from the keys chat_id
 * and messages_ids.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageDelete(
    @field:Json(name = "chat_id") val chatId: String,
    @field:Json(name = "messages_ids") val messages: List<String>
)
