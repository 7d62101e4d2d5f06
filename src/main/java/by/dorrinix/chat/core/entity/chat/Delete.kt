/*
 * A deletion event: chat id, group key and deletion time, with the time kept as an unparsed
 * string.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Delete(
    @Json(name = "chat_id")
    val chatId: String?,
    @Json(name = "group_key")
    val groupKey: String?,
    @Json(name = "deleted_at")
    val deletedAt: String?
)
