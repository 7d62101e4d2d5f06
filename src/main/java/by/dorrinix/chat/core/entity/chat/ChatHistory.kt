package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonClass

/**
 * The three lists and permissions must be present and non-null in JSON. chat and page may be
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class ChatHistory(
    val messages: MutableList<MessageResponse>,
    val newMessages: MutableList<MessageResponse>,
    val participants: MutableList<Participant>,
    var chat: Chat?,
    var permissions: Permissions,
    var page: Page?
)
