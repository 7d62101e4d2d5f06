/*
 * A response that carries two required strings, an id and a type.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatResponse(
    val id: String,
    val type: String
)
