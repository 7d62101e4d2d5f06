package by.dorrinix.chat.core.entity.counters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Counters_ChatCounterJsonAdapter(moshi: Moshi) : JsonAdapter<Counters.ChatCounter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatId", "unreadCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadCount")

  override fun toString(): String = "GeneratedJsonAdapter(Counters.ChatCounter)"

  override fun fromJson(reader: JsonReader): Counters.ChatCounter {
    var chatId: String? = null
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chatId = nullableStringAdapter.fromJson(reader)
        1 -> unreadCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Counters.ChatCounter(
        chatId = chatId,
        unreadCount = unreadCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: Counters.ChatCounter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatId")
    nullableStringAdapter.toJson(writer, value_.chatId)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
