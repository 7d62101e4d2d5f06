/*
 * Reads and writes ReviewStatDictionary as a JSON object with the keys id, title, positive and
 * negative. Every field is optional. fromJson starts each field at null, fills whatever keys
 * appear, and builds the object with no missing-key checks. toJson always names all four keys in
 * one fixed order.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewStatDictionaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewStatDictionary>() {
  /**
   * The position in this list is the number that selectName returns, and branches 0 to 3 in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "positive",
      "negative")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null, unlike the
   * primitive int lookup in ReviewMarksJsonAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "positive")

  public override fun fromJson(reader: JsonReader): ReviewStatDictionary {
    var id: String? = null
    var title: String? = null
    var positive: Int? = null
    var negative: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both string keys share one adapter. A JSON null and an absent key both leave the field
        // null, and a repeated key keeps its last value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> positive = nullableIntAdapter.fromJson(reader)
        3 -> negative = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields an instance with all four fields null.
    return ReviewStatDictionary(
        id = id,
        title = title,
        positive = positive,
        negative = negative
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewStatDictionary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("positive")
    // Whether a null count shows up as "positive":null or is left out depends on the writer's
    // serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.positive)
    writer.name("negative")
    nullableIntAdapter.toJson(writer, value_.negative)
    writer.endObject()
  }

  /**
   * The capacity 42 equals the text length: 20 characters plus 22.
   */
  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter").
    append("(ReviewStatDictionary)")
  }
}
