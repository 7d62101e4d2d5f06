/*
 * Reads and writes ReviewMark as a JSON object, translating the hyphenated keys x-position and
 * x-engine to the position and engines fields. fromJson walks the object once and uses each
 * recognised name's index in options to pick the matching nullable adapter. It skips anything
 * else, and toJson writes the four keys in the same order.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewMarkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewMark>() {
  /**
   * Index order here must match the when branches in fromJson: 2 is x-position and 3 is x-engine.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "x-position",
      "x-engine")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  /**
   * List adapter built from a parameterized List<String> type, so each element is read as a
   * string.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "engines")

  override fun fromJson(reader: JsonReader): ReviewMark {
    var title: String? = null
    var type: String? = null
    var position: Int? = null
    var engines: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> position = nullableIntAdapter.fromJson(reader)
        // An explicit null for x-engine yields a null list, the same as an absent key.
        3 -> engines = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewMark(
        title = title,
        type = type,
        position = position,
        engines = engines
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewMark?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("x-position")
    nullableIntAdapter.toJson(writer, value.position)
    writer.name("x-engine")
    nullableListOfStringAdapter.toJson(writer, value.engines)
    writer.endObject()
  }

  /**
   * Capacity 32: 21 for the prefix, 10 for ReviewMark and 1 for the bracket.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReviewMark").append(')') }
}
