/*
 * Reads and writes Reviews as a JSON object with the keys positive, negative and neutral, all
 * optional. fromJson fills the slots from whatever keys appear, ignores the rest, and builds the
 * object without any missing-key checks. toJson names all three keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import by.dorrinix.ab.repository.model.car_review.CarReview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reviews>() {
  private val options: JsonReader.Options = JsonReader.Options.of("positive", "negative", "neutral")

  /**
   * One nullable CarReview adapter serves all three keys, since they share a type.
   */
  private val nullableCarReviewAdapter: JsonAdapter<CarReview?> =
      moshi.adapter<CarReview?>(CarReview::class.java, emptySet(), "positive")

  public override fun fromJson(reader: JsonReader): Reviews {
    var positive: CarReview? = null
    var negative: CarReview? = null
    var neutral: CarReview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value. A JSON null leaves the slot null, the same as an
        // absent key.
        0 -> positive = nullableCarReviewAdapter.fromJson(reader)
        1 -> negative = nullableCarReviewAdapter.fromJson(reader)
        2 -> neutral = nullableCarReviewAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys give -1 and are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives a Reviews with all three slots null.
    return Reviews(
        positive = positive,
        negative = negative,
        neutral = neutral
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Reviews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("positive")
    // Null slots are still named. Whether they appear depends on the writer's serializeNulls
    // setting.
    nullableCarReviewAdapter.toJson(writer, value_.positive)
    writer.name("negative")
    nullableCarReviewAdapter.toJson(writer, value_.negative)
    writer.name("neutral")
    nullableCarReviewAdapter.toJson(writer, value_.neutral)
    writer.endObject()
  }

  /**
   * The capacity 29 is the text length: 20 characters plus 9.
   */
  public override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter").
    append("(Reviews)")
  }
}
