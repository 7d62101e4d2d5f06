/*
 * Converts a chat-updated payload between JSON and ChatUpdatedData, whose single chat field is
 * required. fromJson reads chat through the ChatFull delegate and skips other keys. It throws an
 * error from JsonErrors when the value is null or the key is missing. toJson writes the chat name
 * and its value.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.ChatFull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

internal class ChatUpdatedEvent_ChatUpdatedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatUpdatedEvent.ChatUpdatedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat")

  private val chatFullAdapter: JsonAdapter<ChatFull> = moshi.adapter(ChatFull::class.java,
      emptySet(), "chat")

  override fun fromJson(reader: JsonReader): ChatUpdatedEvent.ChatUpdatedData {
    var chat: ChatFull? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result here means the key was present with a null value, which is reported
        // separately from a missing key.
        0 -> chat = chatFullAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("chat", "chat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return ChatUpdatedEvent.ChatUpdatedData(
        chat = chat ?: throw JsonErrors.missingProperty("chat", "chat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatUpdatedEvent.ChatUpdatedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    chatFullAdapter.toJson(writer, value_.chat)
    writer.endObject()
  }

  /**
   * The capacity of 54 fits the result exactly: 21 characters for the prefix, 32 for
   * ChatUpdatedEvent.ChatUpdatedData and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChatUpdatedEvent.ChatUpdatedData").append(')') }
}
