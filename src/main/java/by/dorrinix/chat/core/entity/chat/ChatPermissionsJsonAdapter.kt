/*
 * Converts ChatPermissions to and from a JSON object with keys "delete", "clear" and
 * "change_status", reading and writing all three through one nullable Boolean adapter.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatPermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<ChatPermissions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "clear",
      "change_status")

  /**
   * javaObjectType asks for the boxed Boolean, so JSON null maps to Kotlin null instead of failing
   * as the primitive adapter would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "delete")

  /**
   * A flag that is absent or null stays null; {"delete":true} gives ChatPermissions(true, null,
   * null).
   */
  override fun fromJson(reader: JsonReader): ChatPermissions {
    var delete: Boolean? = null
    var clear: Boolean? = null
    var changeStatus: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> delete = nullableBooleanAdapter.fromJson(reader)
        1 -> clear = nullableBooleanAdapter.fromJson(reader)
        2 -> changeStatus = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Keys other than the three flags are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatPermissions(
        delete = delete,
        clear = clear,
        changeStatus = changeStatus
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatPermissions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    nullableBooleanAdapter.toJson(writer, value.delete)
    writer.name("clear")
    nullableBooleanAdapter.toJson(writer, value.clear)
    writer.name("change_status")
    nullableBooleanAdapter.toJson(writer, value.changeStatus)
    writer.endObject()
  }

  /**
   * Capacity 37 matches "GeneratedJsonAdapter(ChatPermissions)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ChatPermissions").append(')')
  }
}
