/*
 * Describes a chat as received over JSON. Every field is nullable, so any key may be absent, and
 * "group" and "entity" map to differently named properties.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chat(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "status")
    @JvmField val status: ChatStatusType?,
    @Json(name = "group")
    val groupKey: String?,
    @Json(name = "entity")
    val chatEntity: ChatEntity?,
    @Json(name = "preferences")
    val preferences: Preferences?
)
