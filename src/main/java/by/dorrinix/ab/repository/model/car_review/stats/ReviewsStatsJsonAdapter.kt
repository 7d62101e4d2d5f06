/*
 * Converts ReviewsStats to and from a JSON object with keys "pros", "cons", "moot" and "count".
 * One list adapter, looked up from Moshi once for each adapter instance, serves all three list
 * fields, and a boxed Int adapter handles the count. fromJson collects values into nullable locals
 * and builds the object after the object ends. toJson writes the four names in a fixed order, and
 * the writer's serializeNulls setting decides whether null fields are kept or dropped.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewsStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsStats>() {
    /**
     * Positions 0 to 3 here are the indices that selectName returns and that the when branches
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pros", "cons", "moot",
            "count")

    private val nullableListOfReviewStatDictionaryAdapter:
            JsonAdapter<List<ReviewStatDictionary>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewStatDictionary::class.java),
                    emptySet(), "positive")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    override fun fromJson(reader: JsonReader): ReviewsStats {
        var positive: List<ReviewStatDictionary>? = null
        var negative: List<ReviewStatDictionary>? = null
        var moot: List<ReviewStatDictionary>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> positive = nullableListOfReviewStatDictionaryAdapter.fromJson(reader)
                1 -> negative = nullableListOfReviewStatDictionaryAdapter.fromJson(reader)
                2 -> moot = nullableListOfReviewStatDictionaryAdapter.fromJson(reader)
                3 -> count = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body like {"count":3} yields three null lists and a count of 3.
        return ReviewsStats(positive, negative, moot, count)
    }

    override fun toJson(writer: JsonWriter, value_: ReviewsStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pros")
        nullableListOfReviewStatDictionaryAdapter.toJson(writer, value_.positive)
        writer.name("cons")
        nullableListOfReviewStatDictionaryAdapter.toJson(writer, value_.negative)
        writer.name("moot")
        nullableListOfReviewStatDictionaryAdapter.toJson(writer, value_.moot)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewsStats)"
}
