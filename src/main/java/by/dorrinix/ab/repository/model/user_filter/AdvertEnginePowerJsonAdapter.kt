/*
 * Reads and writes AdvertEnginePower as a JSON object with the keys value and unit, both optional.
 * The nullable Int and String adapters come from Moshi when the adapter is built. fromJson
 * collects matched keys into locals and skips unknown ones, and toJson writes both keys in a fixed
 * order.
 */
package by.dorrinix.ab.repository.model.user_filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertEnginePowerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertEnginePower>() {

  /**
   * selectName returns the position in this list, so 0 maps to value and 1 maps to unit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  override fun fromJson(reader: JsonReader): AdvertEnginePower {
    var value: Int? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value = nullableIntAdapter.fromJson(reader)
        1 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object yields AdvertEnginePower(null, null).
    return AdvertEnginePower(
        value = value,
        unit = unit
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertEnginePower?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableIntAdapter.toJson(writer, value.value)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.endObject()
  }

  /**
   * 39 equals the output length: a 21-character prefix, the 17-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AdvertEnginePower").append(')')
  }
}
