/*
 * Reads and writes AdvertSellerPhonePeriod as a JSON object with "from" and "to", using one
 * nullable-string delegate for both. A missing key and a JSON null both give null, and unknown
 * keys are skipped. No defaults mask is needed because both constructor parameters are always
 * passed.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertSellerPhonePeriodJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertSellerPhonePeriod>() {
  private val options: Options = Options.of("from", "to")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "timeFrom")

  override fun fromJson(reader: JsonReader): AdvertSellerPhonePeriod {
    var timeFrom: String? = null
    var timeTill: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "from" and index 1 is "to", following the order in options. If a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> timeFrom = nullableStringAdapter.fromJson(reader)
        1 -> timeTill = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertSellerPhonePeriod(
        timeFrom = timeFrom,
        timeTill = timeTill
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertSellerPhonePeriod?) {
    // A null root value is refused; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value.timeFrom)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value.timeTill)
    writer.endObject()
  }

  /**
   * 45 is the length of "GeneratedJsonAdapter(AdvertSellerPhonePeriod)": 20 + 1 + 23 + 1.
   */
  override fun toString(): String =  buildString(45) {
      append("GeneratedJsonAdapter").append('(').append("AdvertSellerPhonePeriod").append(')') }
}
