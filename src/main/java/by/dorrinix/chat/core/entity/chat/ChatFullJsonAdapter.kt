/*
 * Converts ChatFull to and from JSON objects, mapping each JSON key to a constructor argument
 * through one delegate adapter per field type. fromJson reads keys in any order into locals. It
 * then builds ChatFull with the plain constructor, or, when "action" was absent, with a reflected
 * constructor that applies defaults and is cached in constructorRef. toJson writes the same eleven
 * keys back in a fixed order.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.Participant
import by.dorrinix.chat.core.entity.counters.ChatCounters
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatFullJsonAdapter(moshi: Moshi) : JsonAdapter<ChatFull>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * must follow this order; "group", "last_message" and "action" feed groupKey, lastMessage and
   * chatAction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "type", "name", "image", "entity", "group", "participants",
      "last_message", "counters", "permissions", "action")

  /**
   * Non-null String adapter used only for id; the nullable one below serves name, image and group.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableChatTypeAdapter: JsonAdapter<ChatType?> = moshi.adapter<ChatType?>(
      ChatType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val nullableChatEntityAdapter: JsonAdapter<ChatEntity?> = moshi.adapter<ChatEntity?>(
      ChatEntity::class.java, emptySet(), "entity")

  private val nullableListOfParticipantAdapter: JsonAdapter<List<Participant>?> =
      moshi.adapter<List<Participant>?>(Types.newParameterizedType(List::class.java,
      Participant::class.java), emptySet(), "participants")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter<MessageResponse?>(MessageResponse::class.java, emptySet(), "lastMessage")

  private val nullableChatCountersAdapter: JsonAdapter<ChatCounters?> =
      moshi.adapter<ChatCounters?>(ChatCounters::class.java, emptySet(), "counters")

  private val nullableChatPermissionsAdapter: JsonAdapter<ChatPermissions?> =
      moshi.adapter<ChatPermissions?>(ChatPermissions::class.java, emptySet(), "permissions")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(
      Action::class.java, emptySet(), "chatAction")

  @Volatile
  private var constructorRef: Constructor<ChatFull>? = null

  override fun fromJson(reader: JsonReader): ChatFull {
    // Kotlin's default mask: bit i set means parameter i takes its default. Starting from -1 (all
    // bits set), only bit 10 (0x400) is ever cleared; it belongs to the eleventh parameter,
    // chatAction.
    var mask0 = -1
    var id: String? = null
    var type: ChatType? = null
    var name: String? = null
    var image: String? = null
    var entity: ChatEntity? = null
    var groupKey: String? = null
    var participants: List<Participant>? = null
    var lastMessage: MessageResponse? = null
    var counters: ChatCounters? = null
    var permissions: ChatPermissions? = null
    var chatAction: Action? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here with unexpectedNull, while a missing id fails
        // later with missingProperty; a repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = nullableChatTypeAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> entity = nullableChatEntityAdapter.fromJson(reader)
        5 -> groupKey = nullableStringAdapter.fromJson(reader)
        6 -> participants = nullableListOfParticipantAdapter.fromJson(reader)
        7 -> lastMessage = nullableMessageResponseAdapter.fromJson(reader)
        8 -> counters = nullableChatCountersAdapter.fromJson(reader)
        9 -> permissions = nullableChatPermissionsAdapter.fromJson(reader)
        10 -> {
          chatAction = nullableActionAdapter.fromJson(reader)
          // chatAction was present, so its default value is not used
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","action":null} clears bit 10, so mask0 is 0xfffffbff and the plain
    // constructor gets chatAction null; {"id":"7"} leaves mask0 at -1 and takes the else branch.
    if (mask0 == 0xfffffbff.toInt()) {
      return ChatFull(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type,
          name = name,
          image = image,
          entity = entity,
          groupKey = groupKey,
          participants = participants,
          lastMessage = lastMessage,
          counters = counters,
          permissions = permissions,
          chatAction = chatAction
      )
    } else {
      // Missing chatAction: go through the synthetic constructor that applies defaults
      val localConstructor: Constructor<ChatFull> = this.constructorRef
          ?: ChatFull::class.java.getDeclaredConstructor(String::class.java, ChatType::class.java,
          String::class.java, String::class.java, ChatEntity::class.java, String::class.java,
          List::class.java, MessageResponse::class.java, ChatCounters::class.java,
          ChatPermissions::class.java, Action::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the reflected signature: the eleven fields, then mask0, then null for the
      // DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type,
          name,
          image,
          entity,
          groupKey,
          participants,
          lastMessage,
          counters,
          permissions,
          chatAction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChatFull?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call. For null fields the nullable adapters emit a null value,
    // which Moshi's JsonWriter drops together with its name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    nullableChatTypeAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("entity")
    nullableChatEntityAdapter.toJson(writer, value.entity)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.groupKey)
    writer.name("participants")
    nullableListOfParticipantAdapter.toJson(writer, value.participants)
    writer.name("last_message")
    nullableMessageResponseAdapter.toJson(writer, value.lastMessage)
    writer.name("counters")
    nullableChatCountersAdapter.toJson(writer, value.counters)
    writer.name("permissions")
    nullableChatPermissionsAdapter.toJson(writer, value.permissions)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.chatAction)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of "GeneratedJsonAdapter(ChatFull)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("ChatFull").append(')')
  }
}
