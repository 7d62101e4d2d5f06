/*
 * Holds the payload type of an event about updated chat messages.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the chat and its updated messages.
 * */
public class ChatMessagesUpdatedEvent {

  /**
   * This is a plain class, not a data class, so two payloads compare equal only when they are the
   * same instance.
   */
  @JsonClass(generateAdapter = true)
  internal class ChatMessagesUpdatedData(
    val messages: List<MessageResponse>?,
    val chat: Chat?
  ) : ChatEvent
}
