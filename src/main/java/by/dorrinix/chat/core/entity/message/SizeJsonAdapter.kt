/*
 * Reads and writes Size as a JSON object with integer width and height, both handled by one shared
 * Int adapter. Keys may appear in any order and unknown keys are skipped. Both keys must be
 * present and non-null, or reading throws.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  /**
   * The last argument only names the field in Moshi's error messages, so the same adapter also
   * serves height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "width")

  override fun toString(): String = "GeneratedJsonAdapter(Size)"

  @Suppress("MagicNumber", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): Size {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> width = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("width", "width", reader)
        1 -> height = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("height", "height", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws missingProperty; width is checked first, so an object lacking both
    // reports width.
    return Size(
        width = width ?: throw JsonErrors.missingProperty("width", "width", reader),
        height = height ?: throw JsonErrors.missingProperty("height", "height", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Size?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
