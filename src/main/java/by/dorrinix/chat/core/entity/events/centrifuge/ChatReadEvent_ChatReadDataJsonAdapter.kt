/*
 * Converts a chat-read payload between JSON and ChatReadData with Moshi, through a single delegate
 * for the read field. fromJson keeps only the read key, skipping every other key with its value,
 * and leaves read null when the key is absent. toJson always writes the read name.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Read
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChatReadEvent_ChatReadDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatReadEvent.ChatReadData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("read")

  /**
   * The delegate is looked up at construction, so a missing Read adapter fails when this adapter
   * is built rather than on the first parse.
   */
  private val nullableReadAdapter: JsonAdapter<Read?> = moshi.adapter(Read::class.java, emptySet(),
      "read")

  override fun fromJson(reader: JsonReader): ChatReadEvent.ChatReadData {
    var read: Read? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> read = nullableReadAdapter.fromJson(reader)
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
    return ChatReadEvent.ChatReadData(
        read = read
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatReadEvent.ChatReadData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("read")
    nullableReadAdapter.toJson(writer, value_.read)
    writer.endObject()
  }

  /**
   * The capacity of 48 fits the result exactly: 21 characters for the prefix, 26 for
   * ChatReadEvent.ChatReadData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChatReadEvent.ChatReadData").append(')') }
}
