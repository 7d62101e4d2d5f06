/*
 * Reads and writes ReviewStats as a JSON object with the keys views, marks and comments, handing
 * each value to the Moshi adapter for its type. fromJson keeps the three values in locals while it
 * walks the keys. It checks the required ones only after endObject, so the key order in the input
 * does not matter. views may be null or absent, but marks and comments must be present and
 * non-null.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import by.dorrinix.ab.repository.model.AdvertViews
import by.dorrinix.ab.repository.model.ReviewComments
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ReviewStatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewStats>() {
  /**
   * The index order here gives the when cases 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("views", "marks", "comments")

  private val nullableAdvertViewsAdapter: JsonAdapter<AdvertViews?> =
      moshi.adapter<AdvertViews?>(AdvertViews::class.java, emptySet(), "views")

  private val reviewMarksAdapter: JsonAdapter<ReviewMarks> =
      moshi.adapter<ReviewMarks>(ReviewMarks::class.java, emptySet(), "marks")

  private val reviewCommentsAdapter: JsonAdapter<ReviewComments> =
      moshi.adapter<ReviewComments>(ReviewComments::class.java, emptySet(), "comments")

  public override fun fromJson(reader: JsonReader): ReviewStats {
    var views: AdvertViews? = null
    var marks: ReviewMarks? = null
    var comments: ReviewComments? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent views is kept as null, with no error.
        0 -> views = nullableAdvertViewsAdapter.fromJson(reader)
        // A JSON null for marks or comments throws at once, through JsonErrors.unexpectedNull.
        1 -> marks = reviewMarksAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marks",
            "marks", reader)
        2 -> comments = reviewCommentsAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("comments", "comments", reader)
        -1 -> {
          // Unknown keys give -1 and are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that are left unset raise missingProperty. For example, an object with views
    // and marks but no comments fails on comments.
    return ReviewStats(views, marks ?: throw JsonErrors.missingProperty("marks", "marks", reader),
        comments ?: throw JsonErrors.missingProperty("comments", "comments", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("views")
    // views is written even when it is null. Whether it appears then depends on the writer's
    // serializeNulls setting.
    nullableAdvertViewsAdapter.toJson(writer, value_.views)
    writer.name("marks")
    reviewMarksAdapter.toJson(writer, value_.marks)
    writer.name("comments")
    reviewCommentsAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }

  /**
   * The capacity 33 matches the text length: 20 characters plus 13.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter").
    append("(ReviewStats)")
  }
}
