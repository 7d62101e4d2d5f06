/*
 * Converts ChatHistory to and from JSON; "new_messages" feeds newMessages, and every other key
 * matches its property name. fromJson collects values into nullable locals while scanning keys,
 * then checks the required ones once the object is closed. toJson writes all six keys back in a
 * fixed order. No property takes a default here, so every result comes from the plain constructor.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ChatHistory>() {
  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "new_messages",
      "participants", "chat", "permissions", "page")

  /**
   * One adapter reads and writes both messages and new_messages, since they share the same list
   * type.
   */
  private val mutableListOfMessageResponseAdapter: JsonAdapter<MutableList<MessageResponse>> =
      moshi.adapter<MutableList<MessageResponse>>(Types.newParameterizedType(MutableList::class.java,
      MessageResponse::class.java), emptySet(), "messages")

  private val mutableListOfParticipantAdapter: JsonAdapter<MutableList<Participant>> =
      moshi.adapter<MutableList<Participant>>(Types.newParameterizedType(MutableList::class.java,
      Participant::class.java), emptySet(), "participants")

  private val nullableChatAdapter: JsonAdapter<Chat?> = moshi.adapter<Chat?>(Chat::class.java,
      emptySet(), "chat")

  /**
   * Non-null adapter, because permissions is required, unlike chat and page.
   */
  private val permissionsAdapter: JsonAdapter<Permissions> = moshi.adapter<Permissions>(
      Permissions::class.java, emptySet(), "permissions")

  private val nullablePageAdapter: JsonAdapter<Page?> = moshi.adapter<Page?>(Page::class.java, emptySet(),
      "page")

  /**
   * Four keys are required. An explicit null for messages, new_messages, participants or
   * permissions throws unexpectedNull at once, and a missing one throws missingProperty after
   * endObject. An object with just those four keys yields a ChatHistory whose chat and page are
   * null.
   */
  override fun fromJson(reader: JsonReader): ChatHistory {
    var messages: MutableList<MessageResponse>? = null
    var newMessages: MutableList<MessageResponse>? = null
    var participants: MutableList<Participant>? = null
    var chat: Chat? = null
    var permissions: Permissions? = null
    var page: Page? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so only the last list read is kept.
        0 -> messages = mutableListOfMessageResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        1 -> newMessages = mutableListOfMessageResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newMessages", "new_messages", reader)
        2 -> participants = mutableListOfParticipantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("participants", "participants", reader)
        3 -> chat = nullableChatAdapter.fromJson(reader)
        4 -> permissions = permissionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("permissions", "permissions", reader)
        5 -> page = nullablePageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatHistory(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
        newMessages = newMessages ?: throw Util.missingProperty("newMessages", "new_messages",
      reader),
        participants = participants ?: throw Util.missingProperty("participants", "participants",
      reader),
        chat = chat,
        permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
      reader),
        page = page
    )
  }

  /**
   * Null chat and page go through the nullable adapters and are written or dropped according to
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ChatHistory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    mutableListOfMessageResponseAdapter.toJson(writer, value.messages)
    writer.name("new_messages")
    mutableListOfMessageResponseAdapter.toJson(writer, value.newMessages)
    writer.name("participants")
    mutableListOfParticipantAdapter.toJson(writer, value.participants)
    writer.name("chat")
    nullableChatAdapter.toJson(writer, value.chat)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value.permissions)
    writer.name("page")
    nullablePageAdapter.toJson(writer, value.page)
    writer.endObject()
  }

  /**
   * Capacity 33 matches "GeneratedJsonAdapter(ChatHistory)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ChatHistory").append(')')
  }
}
