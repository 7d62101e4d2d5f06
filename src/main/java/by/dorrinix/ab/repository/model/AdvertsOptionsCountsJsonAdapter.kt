/*
 * Converts between JSON and AdvertsOptionsCounts, where both "counters" and "total" are required.
 * fromJson reads the names into nullable locals and only after endObject checks that each was
 * present; toJson writes both in a fixed order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertsOptionsCountsJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsOptionsCounts>() {
  private val options = JsonReader.Options.of("counters", "total")

  /**
   * The nested counters go through whatever adapter this Moshi instance resolves for
   * AdvertsOptionsCounters.
   */
  private val advertsOptionsCountersAdapter: JsonAdapter<AdvertsOptionsCounters> =
      moshi.adapter(AdvertsOptionsCounters::class.java, emptySet(), "counters")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): AdvertsOptionsCounts {
    var counters: AdvertsOptionsCounters? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for counters throws unexpectedNull here, while an absent key is caught after
        // the loop by missingProperty, so the error tells a null value apart from a missing one.
        0 -> counters = advertsOptionsCountersAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("counters", "counters", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"total": 3} passes the loop but throws missingProperty for "counters" here.
    return AdvertsOptionsCounts(
        counters = counters ?: throw Util.missingProperty("counters", "counters",
            reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertsOptionsCounts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counters")
    advertsOptionsCountersAdapter.toJson(writer, value.counters)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  /**
   * 42 is the exact result length: 21 for the prefix, 20 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AdvertsOptionsCounts").append(')')
  }
}
