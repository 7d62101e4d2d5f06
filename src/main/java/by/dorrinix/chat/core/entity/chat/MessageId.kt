/*
 * Wraps a single nullable message id read from the "id" key.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageId(
    @Json(name = "id")
    val id: String?
)
