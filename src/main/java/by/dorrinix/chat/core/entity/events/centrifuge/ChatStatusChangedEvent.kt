package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.Permissions
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the chat whose status changed and its permissions.
 * */
public class ChatStatusChangedEvent {

  /**
   * Both fields are optional, so either may be null when its key is absent or null in the payload.
   */
  @JsonClass(generateAdapter = true)
  internal data class ChatStatusChangedData(
    val chat: Chat?,
    val permissions: Permissions?
  ) : ChatEvent
}
