package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the chat and the newly created message.
 * */
public class MessageCreatedEvent {

  /**
   * Both chat and message are nullable, so code handling this event must cope with either being
   * absent.
   */
  @JsonClass(generateAdapter = true)
  internal data class MessageCreatedData(
    val chat: Chat?,
    val message: MessageResponse?
  ) : ChatEvent
}
