/*
 * Converts the data of a MessageCreatedEvent to and from a JSON object with keys "chat" and
 * "message". Each key goes through a delegate adapter that Moshi supplies once, in the
 * constructor. Both fields are nullable, so a missing key leaves that field null instead of
 * failing, and unknown keys are skipped.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MessageCreatedEvent_MessageCreatedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageCreatedEvent.MessageCreatedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat", "message")

  private val nullableChatAdapter: JsonAdapter<Chat?> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): MessageCreatedEvent.MessageCreatedData {
    var chat: Chat? = null
    var message: MessageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options (0 for "chat", 1 for "message") or -1, and on -1
      // it leaves the name unread. If a key appears twice, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> chat = nullableChatAdapter.fromJson(reader)
        1 -> message = nullableMessageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageCreatedEvent.MessageCreatedData(
        chat = chat,
        message = message
    )
  }

  /**
   * A null value throws instead of being written as JSON null, while null fields inside a value go
   * to their delegate adapters as usual.
   */
  override fun toJson(writer: JsonWriter, value: MessageCreatedEvent.MessageCreatedData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    nullableChatAdapter.toJson(writer, value.chat)
    writer.name("message")
    nullableMessageResponseAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * The capacity of 60 equals the length of the text built here: 21 + 38 + 1 characters.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MessageCreatedEvent.MessageCreatedData").append(')')
  }
}
