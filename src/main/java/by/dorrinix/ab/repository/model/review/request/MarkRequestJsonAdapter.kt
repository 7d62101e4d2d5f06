/*
 * Converts MarkRequest to and from a one-key JSON object; fromJson keeps the last mark value it
 * sees and skips other keys, and toJson writes mark back.
 */
package by.dorrinix.ab.repository.model.review.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

class MarkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mark")

  override fun fromJson(reader: JsonReader): MarkRequest {
    var mark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for an unmatched name, which it leaves
      // unread.
      when (reader.selectName(options)) {
        // An explicit null for mark fails here; an absent key fails later, at construction.
        0 -> mark = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mark", "mark", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarkRequest(
        mark = mark ?: throw missingProperty("mark", "mark", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MarkRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mark")
    stringAdapter.toJson(writer, value.mark)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for MarkRequest and 1 for the bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MarkRequest").append(')') }
}
