/*
 * Converts a chat-messages-updated payload between JSON and ChatMessagesUpdatedData with Moshi.
 * Both fields are optional: fromJson starts each as null, overwrites it when its key appears and
 * skips unknown keys. It then builds the data without any missing-property check, so an empty
 * object {} yields both fields null. toJson writes chat and then messages through the same
 * delegates.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ChatMessagesUpdatedEvent_ChatMessagesUpdatedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMessagesUpdatedEvent.ChatMessagesUpdatedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat", "messages")

  private val nullableChatAdapter: JsonAdapter<Chat?> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  /**
   * This adapter is built for List<MessageResponse> through Types.newParameterizedType, so each
   * element goes through Moshi's MessageResponse adapter.
   */
  private val nullableListOfMessageResponseAdapter:
      JsonAdapter<List<MessageResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java),
      emptySet(), "messages")

  override fun fromJson(reader: JsonReader): ChatMessagesUpdatedEvent.ChatMessagesUpdatedData {
    var chat: Chat? = null
    var messages: List<MessageResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chat = nullableChatAdapter.fromJson(reader)
        // If messages occurs twice, the later value replaces the earlier one.
        1 -> messages = nullableListOfMessageResponseAdapter.fromJson(reader)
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
    return ChatMessagesUpdatedEvent.ChatMessagesUpdatedData(
        messages = messages,
        chat = chat
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ChatMessagesUpdatedEvent.ChatMessagesUpdatedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    nullableChatAdapter.toJson(writer, value_.chat)
    writer.name("messages")
    nullableListOfMessageResponseAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ChatMessagesUpdatedEvent.ChatMessagesUpdatedData")
      .append(')') }
}
