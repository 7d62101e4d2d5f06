/*
 * Converts Chat to and from JSON, where every field is optional and any key may be missing or
 * null. fromJson scans keys in any order through the option indexes, skips unknown ones, and
 * always builds Chat with the plain constructor. toJson writes all eight keys in the order of the
 * options list.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatJsonAdapter(moshi: Moshi) : JsonAdapter<Chat>() {
  /**
   * The order gives the selectName indexes used below. JSON "entity" maps to chatEntity and
   * "group" to groupKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "image",
      "status", "group", "entity", "preferences")

  /**
   * Shared by id, name, type, image and group, all of them nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableChatStatusTypeAdapter: JsonAdapter<ChatStatusType?> =
      moshi.adapter(ChatStatusType::class.java, emptySet(), "status")

  private val nullableChatEntityAdapter: JsonAdapter<ChatEntity?> =
      moshi.adapter(ChatEntity::class.java, emptySet(), "chatEntity")

  /**
   * Preferences, like status and chatEntity, is handed whole to Moshi's adapter for that type, so
   * its JSON shape is defined there.
   */
  private val nullablePreferencesAdapter: JsonAdapter<Preferences?> = moshi.adapter(Preferences::class.java, emptySet(), "preferences")

  /**
   * Nothing is checked for presence, so {} gives a Chat with all eight fields null, and a repeated
   * key keeps the last value read. Here type is read as a plain String.
   */
  override fun fromJson(reader: JsonReader): Chat {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var image: String? = null
    var status: ChatStatusType? = null
    var groupKey: String? = null
    var chatEntity: ChatEntity? = null
    var preferences: Preferences? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> status = nullableChatStatusTypeAdapter.fromJson(reader)
        5 -> groupKey = nullableStringAdapter.fromJson(reader)
        6 -> chatEntity = nullableChatEntityAdapter.fromJson(reader)
        7 -> preferences = nullablePreferencesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Chat(
        id = id,
        name = name,
        type = type,
        image = image,
        status = status,
        groupKey = groupKey,
        chatEntity = chatEntity,
        preferences = preferences
    )
  }

  /**
   * For null fields the nullable adapters emit null, which Moshi's JsonWriter drops with its key
   * unless serializeNulls is on, so a Chat read from {} can write back as {}.
   */
  override fun toJson(writer: JsonWriter, value: Chat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("status")
    nullableChatStatusTypeAdapter.toJson(writer, value.status)
    writer.name("group")
    nullableStringAdapter.toJson(writer, value.groupKey)
    writer.name("entity")
    nullableChatEntityAdapter.toJson(writer, value.chatEntity)
    writer.name("preferences")
    nullablePreferencesAdapter.toJson(writer, value.preferences)
    writer.endObject()
  }

  /**
   * Capacity 26 matches "GeneratedJsonAdapter(Chat)": 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Chat").append(')')
  }
}
