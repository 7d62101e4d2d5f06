/*
 * Converts AdvertOdometer to and from a JSON object that holds the reading under "value" and the
 * unit under "unit". Only "value" is required, and an absent or null "unit" leaves unit null. Keys
 * are resolved through options in a single pass, and the object is built after the closing brace.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

public class AdvertOdometerJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertOdometer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "unit")

  public override fun fromJson(reader: JsonReader): AdvertOdometer {
    var amount: Int? = null
    var unit: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors give both the Kotlin property and its JSON key, here amount and value, so a
          // failure points at the real field.
          amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "value", reader)
        }
        1 -> {
          // There is no null check here, so a JSON null and an absent key both give a null unit.
          unit = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertOdometer(
        amount = amount ?: throw missingProperty("amount", "value", reader),
        unit = unit
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdvertOdometer?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.amount)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * 36 is 21 characters of prefix, plus 14 for "AdvertOdometer", plus 1 for ')'.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdvertOdometer").append(')')
    }
}
