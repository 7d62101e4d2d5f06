/*
 * Reads and writes ReviewMarks, whose JSON holds a required type string and an optional properties
 * object mapping keys to ReviewMark values. The map adapter comes from Moshi for the parameterized
 * map type, so each value goes through the ReviewMark adapter that Moshi resolves. fromJson fails
 * when type is null or absent, but accepts a missing or null properties.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

class ReviewMarksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewMarks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableMutableMapOfStringReviewMarkAdapter: JsonAdapter<MutableMap<String,
      ReviewMark>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, ReviewMark::class.java), emptySet(), "marksList")

  override fun fromJson(reader: JsonReader): ReviewMarks {
    var type: String? = null
    var marksList: MutableMap<String, ReviewMark>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null type fails at once; an absent type is caught only after the object is fully read,
        // at construction.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        1 -> marksList = nullableMutableMapOfStringReviewMarkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewMarks(
        type = type ?: throw missingProperty("type", "type", reader),
        marksList = marksList
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewMarks?) {
    // Only a null ReviewMarks is rejected; a null marksList is handed to the nullable map adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("properties")
    nullableMutableMapOfStringReviewMarkAdapter.toJson(writer, value.marksList)
    writer.endObject()
  }

  /**
   * Capacity 33: 21 for the prefix, 11 for ReviewMarks and 1 for the bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ReviewMarks").append(')') }
}
