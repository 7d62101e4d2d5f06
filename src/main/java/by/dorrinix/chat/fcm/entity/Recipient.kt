/*
 * Holds a notification recipient as a numeric id and a string type.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recipient(
    @Json(name = "id") val id: Long,
    @Json(name = "type") val type: String
)
