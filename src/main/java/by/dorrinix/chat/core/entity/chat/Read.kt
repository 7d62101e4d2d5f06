/*
 * Data holder with three nullable fields mapped to snake_case JSON keys, for which a Moshi adapter
 * is generated.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Read(
        @Json(name = "chat_id") val chatId: String?,
        @Json(name = "group_key") val groupKey: String?,
        @Json(name = "read_at") val readAt: Date?
)
