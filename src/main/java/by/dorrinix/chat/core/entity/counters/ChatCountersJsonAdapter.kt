package by.dorrinix.chat.core.entity.counters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatCountersJsonAdapter(moshi: Moshi) : JsonAdapter<ChatCounters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupUnreadCounter", "unreadCounter")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "groupUnreadCounter")

  override fun toString(): String = "GeneratedJsonAdapter(ChatCounters)"

  override fun fromJson(reader: JsonReader): ChatCounters {
    var groupUnreadCounter: Int? = null
    var unreadCounter: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupUnreadCounter = nullableIntAdapter.fromJson(reader)
        1 -> unreadCounter = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatCounters(
        groupUnreadCounter = groupUnreadCounter,
        unreadCounter = unreadCounter
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatCounters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupUnreadCounter")
    nullableIntAdapter.toJson(writer, value_.groupUnreadCounter)
    writer.name("unreadCounter")
    nullableIntAdapter.toJson(writer, value_.unreadCounter)
    writer.endObject()
  }
}
