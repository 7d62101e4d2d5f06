package by.dorrinix.ab.repository.api

import net.AnimatorFinder
import net.Post
import by.dorrinix.ab.repository.model.chat.ChatRequest
import by.dorrinix.ab.repository.model.chat.ChatResponse
import io.reactivex.rxjava3.core.Single as ResponseSingle
/**
 * Holds the chat endpoint only.
 */
internal interface NotificationsApi {

    /**
     * Sends no Authorization header; only the request body identifies the chat.
     */
    @Post("/chats/generate-id")
    fun startChat(@AnimatorFinder request: ChatRequest): ResponseSingle<ChatResponse>
}
