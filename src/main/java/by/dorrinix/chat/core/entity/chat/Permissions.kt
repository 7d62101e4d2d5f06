/*
 * Groups the chat-level and message-level permission objects under the JSON keys chat_permissions
 * and message_permissions; either may be null.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.message.MessagePermissions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Permissions(
    @Json(name = "chat_permissions")
    val chatPermissions: ChatPermissions?,
    @Json(name = "message_permissions")
    val messagePermissions: MessagePermissions?
)
