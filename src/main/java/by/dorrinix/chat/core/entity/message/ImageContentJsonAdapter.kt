/*
 * Reads and writes ImageContent as a JSON object with optional "small" and "large" keys. Both
 * strings share one nullable String adapter from Moshi, and unknown keys are skipped. For example,
 * {"small": "s", "x": 1} yields small "s" and large null.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("small", "large")

  /**
   * This adapter is used for both fields even though it is labelled "small"; the label does not
   * decide which key is read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "small")

  override fun fromJson(reader: JsonReader): ImageContent {
    var small: String? = null
    var large: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> small = nullableStringAdapter.fromJson(reader)
        1 -> large = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageContent(
        small = small,
        large = large
    )
  }

  /**
   * A null ImageContent throws, while null fields inside it are passed to the nullable adapter as
   * usual.
   */
  override fun toJson(writer: JsonWriter, value: ImageContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("small")
    nullableStringAdapter.toJson(writer, value.small)
    writer.name("large")
    nullableStringAdapter.toJson(writer, value.large)
    writer.endObject()
  }

  /**
   * 34 is 21 + 12 + 1, the length of the resulting text.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ImageContent").append(')')
  }
}
