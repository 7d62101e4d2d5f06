/*
 * A chat request naming a sender, a recipient and a service, all three required.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRequest(
    val from: ChatFrom,
    val to: ChatFrom,
    val service: ChatService
)
