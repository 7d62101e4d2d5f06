/*
 * Holds a decoded chat-list payload: the chats, paging data and permissions, each null when its
 * JSON key is absent.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatResponse(
    @Json(name = "chats")
    @JvmField val chats: List<ChatFull>?,
    @Json(name = "page")
    @JvmField val page: Page?,
    @Json(name = "permissions")
    @JvmField val permissions: ChatPermissions?
)
