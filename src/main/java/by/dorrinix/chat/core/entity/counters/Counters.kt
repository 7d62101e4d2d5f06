package by.dorrinix.chat.core.entity.counters

import com.squareup.moshi.JsonClass

/**
 * Updated unread counts: one for a chat group and one for a single chat, either may be absent.
 */
@JsonClass(generateAdapter = true)
data class Counters(
    val group: GroupCounter?,
    val chat: ChatCounter?,
) {
    @JsonClass(generateAdapter = true)
    data class GroupCounter(
        val groupId: String?,
        val unreadCount: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class ChatCounter(
        val chatId: String?,
        val unreadCount: Int?,
    )
}
