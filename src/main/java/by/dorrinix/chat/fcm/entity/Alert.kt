/*
 * Holds the text of a notification alert: an optional title, null by default, and a required
 * description.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    @field:Json(name = "title") val title: String? = null,
    @field:Json(name = "description") val description: String,
)
