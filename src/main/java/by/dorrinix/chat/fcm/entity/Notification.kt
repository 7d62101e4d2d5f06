/*
 * Holds a notification's JSON-mapped fields: the author, the recipient, the message reference and
 * the chat id read from chat_id.
 */
package by.dorrinix.chat.fcm.entity

import by.dorrinix.chat.core.entity.message.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "author") val author: Author,
    @Json(name = "recipient") val recipient: Recipient,
    @Json(name = "message") val message: NotificationMessage,
    @Json(name = "chat_id") val chatId: String,
)
