/*
 * Maps ModelCarRating to a JSON object whose single key "model-rating" holds a ReviewsRatingStats,
 * which Moshi's adapter for that type reads and writes. Other keys are skipped on read. The rating
 * must be present and non-null, or the read fails.
 */
package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ModelCarRatingJsonAdapter(moshi: Moshi) : JsonAdapter<ModelCarRating>() {
    private val options: JsonReader.Options = JsonReader.Options.of("model-rating")

    private val reviewsRatingStatsAdapter: JsonAdapter<ReviewsRatingStats> = moshi.adapter<ReviewsRatingStats>(ReviewsRatingStats::class.java, emptySet(), "rating")

    override fun fromJson(reader: JsonReader): ModelCarRating {
        var rating: ReviewsRatingStats? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull naming both the property and the JSON key; a
                // repeated key keeps the last value read.
                0 -> rating = reviewsRatingStatsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("rating",
                        "model-rating", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // rating is still null here only when the key never appeared, so for {} this throws
        // missingProperty.
        return ModelCarRating(rating = rating ?: throw JsonErrors.missingProperty("rating", "model-rating",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: ModelCarRating?) {
        // Writing a null ModelCarRating directly fails; callers that need nulls must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model-rating")
        reviewsRatingStatsAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ModelCarRating").append(')')
    }
}
