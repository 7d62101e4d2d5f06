/*
 * A chat service whose type defaults to "ab" and whose string id may be null.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatService(
    val type: String = "Ab".lowercase(),
    val id: String?
)
