/*
 * Paging data for a chat list: item count, limit and last message id, all nullable.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page(
    @Json(name = "items")
    val items: Int?,
    @Json(name = "limit")
    val limit: Int?,
    @Json(name = "last_message_id")
    val lastMessageId: String?
)
