/*
 * Converts AdvertViews to and from JSON objects with the keys today and total. Both are optional:
 * a missing key and an explicit null both leave the field null, and unknown keys are skipped.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertViewsJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertViews>() {
  private val options = JsonReader.Options.of("today", "total")

  /**
   * javaObjectType requests the boxed Integer adapter, which is what allows a null count, and this
   * one adapter is shared by both fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "today")

  override fun fromJson(reader: JsonReader): AdvertViews {
    var today: Int? = null
    var total: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> today = nullableIntAdapter.fromJson(reader)
        1 -> total = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertViews(
        today = today,
        total = total
    )
  }

  /**
   * Writes today, then total, passing null counts to the adapter as null, while a null AdvertViews
   * throws.
   */
  override fun toJson(writer: JsonWriter, value_: AdvertViews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("today")
    nullableIntAdapter.toJson(writer, value_.today)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdvertViews").append(')')
    }
}
