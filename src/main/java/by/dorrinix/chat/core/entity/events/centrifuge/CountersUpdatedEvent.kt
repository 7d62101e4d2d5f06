/*
 * Holds the payload type of a counters-updated event.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import app.events.ChatEvent
import by.dorrinix.chat.core.entity.counters.Counters
import com.squareup.moshi.JsonClass

/**
 * Event payload carrying the updated counters.
 */
public class CountersUpdatedEvent {

  /**
   * Moshi serializes this type through CountersUpdatedEvent_CountersUpdatedDataJsonAdapter.
   */
  @JsonClass(generateAdapter = true)
  internal data class CountersUpdatedData(
    val counters: Counters?
  ) : ChatEvent
}
