/*
 * Carries a chat's messages, new messages and participants together with the chat, its permissions
 * and an optional page; @JvmField exposes each property as a plain Java field.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatHistory(
    @JvmField val messages: MutableList<MessageResponse>,
    @JvmField val newMessages: MutableList<MessageResponse>,
    @JvmField val participants: MutableList<Participant>,
    @JvmField var chat: Chat?,
    @JvmField var permissions: Permissions,
    @JvmField var page: Page?
)
