/*
 * Reads and writes ReviewsRatingStats as a JSON object with keys "stats", "average", "count" and
 * "reviews". The nested "stats" object goes to whatever adapter Moshi resolves for
 * ReviewsRatingStatsDetails, and "reviews" to the one for Reviews, so parsing recurses through
 * those types. toJson writes the names in a fixed order, and the writer's serializeNulls setting
 * decides whether null fields appear.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewsRatingStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsRatingStats>() {
    /**
     * selectName maps a key to its position here, 0 to 3, and the branches in fromJson rely on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stats", "average", "count",
            "reviews")

    private val nullableReviewsRatingStatsDetailsAdapter: JsonAdapter<ReviewsRatingStatsDetails?>
            = moshi.adapter(ReviewsRatingStatsDetails::class.java, emptySet(), "stats")

    /**
     * javaObjectType requests the boxed java.lang.Float, which matches the nullable Float? field
     * type.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "average")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    private val nullableReviewsAdapter: JsonAdapter<Reviews?> =
            moshi.adapter(Reviews::class.java, emptySet(), "reviews")

    override fun fromJson(reader: JsonReader): ReviewsRatingStats {
        var stats: ReviewsRatingStatsDetails? = null
        var average: Float? = null
        var count: Int? = null
        var reviews: Reviews? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stats = nullableReviewsRatingStatsDetailsAdapter.fromJson(reader)
                1 -> average = nullableFloatAdapter.fromJson(reader)
                // Moshi's int reading rejects a non-integral number such as 4.5 instead of
                // rounding it.
                2 -> count = nullableIntAdapter.fromJson(reader)
                3 -> reviews = nullableReviewsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its argument null, and there is no required-field check.
        return ReviewsRatingStats(stats, average, count, reviews)
    }

    override fun toJson(writer: JsonWriter, value_: ReviewsRatingStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stats")
        nullableReviewsRatingStatsDetailsAdapter.toJson(writer, value_.stats)
        writer.name("average")
        nullableFloatAdapter.toJson(writer, value_.average)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("reviews")
        nullableReviewsAdapter.toJson(writer, value_.reviews)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewsRatingStats)"
}
