/*
 * Identifies the message a notification refers to by string id and type.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMessage(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String
)
