/*
 * Holds the payload type of a chat-updated event.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.chat.ChatFull
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the updated chat.
 * */
public class ChatUpdatedEvent {

  /**
   * The chat field is non-null, so the JSON form of this payload requires the chat key.
   */
  @JsonClass(generateAdapter = true)
  internal data class ChatUpdatedData(
    val chat: ChatFull
  ) : ChatEvent
}
