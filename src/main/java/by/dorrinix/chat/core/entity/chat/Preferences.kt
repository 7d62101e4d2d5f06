package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat's limits for deleting and editing messages.
 */
@JsonClass(generateAdapter = true)
data class Preferences(
    @Json(name = "delete_limit")
    val deleteLimit: Int,
    @Json(name = "delete_ttl")
    val deleteTimeLimit: Int,
    @Json(name = "edit_ttl")
    val editTimeLimit: Int
)
