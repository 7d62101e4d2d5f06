/*
 * Converts a chat-messages-deleted payload between JSON and ChatMessagesDeletedData with Moshi.
 * The constructor resolves one delegate adapter per field from the given Moshi. fromJson matches
 * each key against the options table, reads known values through their delegate and skips the
 * rest, and toJson writes chat and then messages. Messages is required and may not be null, while
 * chat may be absent or null.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.MessageId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

internal class ChatMessagesDeletedEvent_ChatMessagesDeletedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMessagesDeletedEvent.ChatMessagesDeletedData>() {
  /**
   * The index selectName returns follows this order, which the when branches in fromJson rely on:
   * 0 is chat and 1 is messages, so reordering one without the other swaps the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chat", "messages")

  private val nullableChatAdapter: JsonAdapter<Chat?> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  private val listOfMessageIdAdapter: JsonAdapter<List<MessageId>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageId::class.java), emptySet(),
      "messages")

  override fun fromJson(reader: JsonReader): ChatMessagesDeletedEvent.ChatMessagesDeletedData {
    var chat: Chat? = null
    var messages: List<MessageId>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chat = nullableChatAdapter.fromJson(reader)
        // A messages key that is present with a null value fails here, while a key that is absent
        // altogether fails later, at the missingProperty check.
        1 -> messages = listOfMessageIdAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("messages", "messages", reader)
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
    return ChatMessagesDeletedEvent.ChatMessagesDeletedData(
        messages = messages ?: throw JsonErrors.missingProperty("messages", "messages", reader),
        chat = chat
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessagesDeletedEvent.ChatMessagesDeletedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    nullableChatAdapter.toJson(writer, value_.chat)
    writer.name("messages")
    @Suppress("UNCHECKED_CAST")
    listOfMessageIdAdapter.toJson(writer, value_.messages as List<MessageId>)
    writer.endObject()
  }

  /**
   * The capacity of 70 fits the result exactly: 21 characters for the prefix, 48 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ChatMessagesDeletedEvent.ChatMessagesDeletedData").append(')')
    }
}
