/*
 * Converts ReviewMarks to and from a JSON object with Moshi. fromJson collects both counts while
 * it scans the object's keys, and builds the object only after the scan, so the key order in the
 * input does not matter. toJson writes both keys in a fixed order. Both keys are required, and
 * neither may be null.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ReviewMarksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewMarks>() {
  /**
   * The position in this list is the case number that selectName returns in fromJson, so this
   * order must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("like", "dislike")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "like")

  public override fun fromJson(reader: JsonReader): ReviewMarks {
    var like: Int? = null
    var dislike: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. A JSON null stops parsing with the error
        // from JsonErrors.unexpectedNull.
        0 -> like = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("like", "like",
            reader)
        1 -> dislike = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("dislike",
            "dislike", reader)
        -1 -> {
          // Keys that are not in options give -1 and are skipped together with their value, so
          // extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appears leaves its local null, which is reported as a missing property. For
    // example, {"like":3} fails on dislike.
    return ReviewMarks(like ?: throw JsonErrors.missingProperty("like", "like", reader), dislike
        ?: throw JsonErrors.missingProperty("dislike", "dislike", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewMarks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("like")
    intAdapter.toJson(writer, value_.like)
    writer.name("dislike")
    intAdapter.toJson(writer, value_.dislike)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of the resulting text: 20 characters plus 13.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter").
    append("(ReviewMarks)")
  }
}
