package by.dorrinix.chat.core.entity.counters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Counters_GroupCounterJsonAdapter(moshi: Moshi) : JsonAdapter<Counters.GroupCounter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "unreadCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "groupId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadCount")

  override fun toString(): String = "GeneratedJsonAdapter(Counters.GroupCounter)"

  override fun fromJson(reader: JsonReader): Counters.GroupCounter {
    var groupId: String? = null
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupId = nullableStringAdapter.fromJson(reader)
        1 -> unreadCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Counters.GroupCounter(
        groupId = groupId,
        unreadCount = unreadCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: Counters.GroupCounter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
