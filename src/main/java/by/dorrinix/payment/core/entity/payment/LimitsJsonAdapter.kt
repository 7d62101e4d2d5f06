/*
 * Turns Limits into a JSON object with min and max held as strings, and back. Both keys are
 * optional: fromJson skips unknown keys and leaves a missing or null bound as null, and toJson
 * writes both keys.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LimitsJsonAdapter(moshi: Moshi) : JsonAdapter<Limits>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "min")

  override fun toString(): String = "GeneratedJsonAdapter(Limits)"

  override fun fromJson(reader: JsonReader): Limits {
    var min: String? = null
    var max: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With Moshi's own String adapter, a JSON number such as 10 is read as the string "10".
        0 -> min = nullableStringAdapter.fromJson(reader)
        1 -> max = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Limits(
        min = min,
        max = max
    )
  }

  override fun toJson(writer: JsonWriter, value_: Limits?) {
    // A null Limits throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableStringAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableStringAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
