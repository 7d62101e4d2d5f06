/*
 * Wraps the Message being sent. Unlike the neighbouring types, its field is non-null.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.message.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageSend(
    @Json(name = "message")
    val message: Message
)
