/*
 * Converts a counters-updated payload between JSON and CountersUpdatedData with Moshi, through one
 * delegate for the counters field. fromJson takes only the counters key, skipping other keys with
 * their values, and leaves counters null when the key is absent. toJson writes the counters name
 * and its value.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.counters.Counters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CountersUpdatedEvent_CountersUpdatedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountersUpdatedEvent.CountersUpdatedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("counters")

  private val nullableCountersAdapter: JsonAdapter<Counters?> = moshi.adapter(Counters::class.java,
      emptySet(), "counters")

  override fun fromJson(reader: JsonReader): CountersUpdatedEvent.CountersUpdatedData {
    var counters: Counters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated counters key overwrites the earlier value, so the last one wins.
        0 -> counters = nullableCountersAdapter.fromJson(reader)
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
    return CountersUpdatedEvent.CountersUpdatedData(
        counters = counters
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountersUpdatedEvent.CountersUpdatedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counters")
    nullableCountersAdapter.toJson(writer, value_.counters)
    writer.endObject()
  }

  /**
   * The capacity of 62 fits the result exactly: 21 characters for the prefix, 40 for the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CountersUpdatedEvent.CountersUpdatedData").append(')')
      }
}
