/*
 * A chat participant whose type defaults to "user" and whose numeric id may be null.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatFrom(
    val type: String = "user",
    val id: Long?
)
