/*
 * Records when a chat was cleared: its id and a Date, both nullable.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Clear(
    @Json(name = "chat_id")
    val chatId: String?,
    @Json(name = "cleared_at")
    val clearedAt: Date?
)
