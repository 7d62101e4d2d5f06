package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.chat.Read
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the read state of a chat.
 * */
public class ChatReadEvent {

  /**
   * read is nullable, so an event without a "read" key decodes with read set to null.
   */
  @JsonClass(generateAdapter = true)
  internal data class ChatReadData(
    val read: Read?
  ) : ChatEvent
}
