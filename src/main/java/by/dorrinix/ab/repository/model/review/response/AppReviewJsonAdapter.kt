/*
 * Reads and writes AppReview as a JSON object keyed rate, email and text. Each key is optional:
 * fromJson starts every field at null, fills the ones it finds and skips unknown keys, while
 * toJson passes all three names to the writer.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppReviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rate", "email", "text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rate")

  /**
   * One nullable string adapter serves both email and text, even though it is requested under the
   * name email.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): AppReview {
    var rate: Int? = null
    var email: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing key both leave the field null; a repeated key keeps its last
        // value.
        0 -> rate = nullableIntAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppReview(
        rate = rate,
        email = email,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: AppReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rate")
    nullableIntAdapter.toJson(writer, value.rate)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  /**
   * Capacity 31: 21 for the prefix, 9 for AppReview and 1 for the bracket.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppReview").append(')') }
}
