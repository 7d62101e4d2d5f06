/*
 * Converts a chat-status-changed payload between JSON and ChatStatusChangedData with Moshi.
 * Delegates for chat and permissions are resolved once in the constructor. fromJson fills
 * whichever of the two keys appear, skips other keys and passes any missing field on as null,
 * while toJson writes chat and then permissions.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.Permissions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChatStatusChangedEvent_ChatStatusChangedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatStatusChangedEvent.ChatStatusChangedData>() {
  /**
   * The position of each name is the index selectName returns, chat 0 and permissions 1, and it
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chat", "permissions")

  private val nullableChatAdapter: JsonAdapter<Chat?> = moshi.adapter(Chat::class.java, emptySet(),
      "chat")

  private val nullablePermissionsAdapter: JsonAdapter<Permissions?> =
      moshi.adapter(Permissions::class.java, emptySet(), "permissions")

  override fun fromJson(reader: JsonReader): ChatStatusChangedEvent.ChatStatusChangedData {
    var chat: Chat? = null
    var permissions: Permissions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chat = nullableChatAdapter.fromJson(reader)
        1 -> permissions = nullablePermissionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    // endObject runs before the data is built so that the reader sits past the closing brace when
    // control returns to the caller.
    reader.endObject()
    return ChatStatusChangedEvent.ChatStatusChangedData(
        chat = chat,
        permissions = permissions
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ChatStatusChangedEvent.ChatStatusChangedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat")
    nullableChatAdapter.toJson(writer, value_.chat)
    writer.name("permissions")
    nullablePermissionsAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }

  /**
   * The capacity of 66 fits the result exactly: 21 characters for the prefix, 44 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ChatStatusChangedEvent.ChatStatusChangedData")
      .append(')') }
}
