/*
 * Reads and writes ReviewsOptionsCounts JSON in which both "counters" and "total" are required.
 * fromJson keeps each field as a nullable local while it reads, throws at once if a present key
 * holds null, and after the object ends throws if either key never appeared. Unknown keys are
 * skipped. toJson always writes both keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.review.count

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.progress.sized.BaseReviewCount

class ReviewsOptionsCountsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsOptionsCounts>() {
  /**
   * Index 0 is counters and index 1 is total, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("counters", "total")

  private val mapOfStringBaseReviewCountAdapter:
      JsonAdapter<Map<String, BaseReviewCount>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, BaseReviewCount::class.java), emptySet(), "counters")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): ReviewsOptionsCounts {
    // Null here means the key has not been seen yet. This is how the final check tells a missing
    // key apart from one that was read.
    var counters: Map<String, BaseReviewCount>? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          counters = mapOfStringBaseReviewCountAdapter.fromJson(reader)
          // A key that is present but null fails right away with unexpectedNull, rather than later
          // being reported as missing.
          if (counters == null) {
            throw unexpectedNull("counters",
                "counters", reader)
          }
        }
        1 -> {
          total = intAdapter.fromJson(reader)
          if (total == null) {
            throw unexpectedNull("total", "total", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order. For example, {"total":3} on its own reaches this point with
    // counters still null, so missingProperty is thrown for counters.
    return ReviewsOptionsCounts(
        counters = counters ?: throw missingProperty("counters", "counters", reader),
        total = total ?: throw missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewsOptionsCounts?) {
    // A null object cannot be written here; a caller that needs null output must wrap the adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("counters")
    mapOfStringBaseReviewCountAdapter.toJson(writer, value_.counters)

    writer.name("total")
    intAdapter.toJson(writer, value_.total)

    writer.endObject()
  }

  /**
   * 42 is the exact length of the text that is appended.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(ReviewsOptionsCounts)")
  }
}
