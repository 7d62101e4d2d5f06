package by.dorrinix.chat.core.entity.counters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountersJsonAdapter(moshi: Moshi) : JsonAdapter<Counters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("group", "chat")

  private val nullableGroupCounterAdapter: JsonAdapter<Counters.GroupCounter?> = moshi.adapter(Counters.GroupCounter::class.java, emptySet(), "group")

  private val nullableChatCounterAdapter: JsonAdapter<Counters.ChatCounter?> = moshi.adapter(Counters.ChatCounter::class.java, emptySet(), "chat")

  override fun toString(): String = "GeneratedJsonAdapter(Counters)"

  override fun fromJson(reader: JsonReader): Counters {
    var group: Counters.GroupCounter? = null
    var chat: Counters.ChatCounter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> group = nullableGroupCounterAdapter.fromJson(reader)
        1 -> chat = nullableChatCounterAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Counters(
        group = group,
        chat = chat
    )
  }

  override fun toJson(writer: JsonWriter, value_: Counters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    nullableGroupCounterAdapter.toJson(writer, value_.group)
    writer.name("chat")
    nullableChatCounterAdapter.toJson(writer, value_.chat)
    writer.endObject()
  }
}
