/*
 * Asks the server to generate a chat id for a ChatRequest, sending no Authorization header. The
 * Single emits the decoded ChatResponse.
 */
package by.dorrinix.ab.repository.api

import retrofit2.http.Body
import retrofit2.http.POST
import by.dorrinix.ab.repository.model.chat.ChatRequest
import by.dorrinix.ab.repository.model.chat.ChatResponse
import io.reactivex.rxjava3.core.Single as ResponseSingle
internal interface NotificationsApi {

    @POST("/chats/generate-id")
    fun startChat(@Body request: ChatRequest): ResponseSingle<ChatResponse>
}
