/*
 * Converts ReviewsRatingStatsDetails to and from a JSON object with keys "rating", "pros" and
 * "cons". The map adapter and a single list adapter are looked up from Moshi once, at
 * construction, and the list adapter serves both pros and cons. fromJson gathers values into
 * nullable locals and builds the object after the closing brace. toJson writes the names in a
 * fixed order; whether null fields appear in the output depends on the writer's serializeNulls
 * setting.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewsRatingStatsDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsRatingStatsDetails>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "pros", "cons")

    private val nullableMutableMapOfStringFloatAdapter:
            JsonAdapter<Map<String, Float>?> =
            moshi.adapter<Map<String, Float>?>(
                Types.newParameterizedType(
                    MutableMap::class.java, String::class.java,
                    Float::class.javaObjectType
                ), emptySet(), "rating"
            )

    private val nullableListOfReviewStatDictionaryAdapter:
            JsonAdapter<List<ReviewStatDictionary>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ReviewStatDictionary::class.java
        ), emptySet(), "positive"
    )

    override fun fromJson(reader: JsonReader): ReviewsRatingStatsDetails {
        var rating: Map<String, Float>? = null
        var positive: List<ReviewStatDictionary>? = null
        var negative: List<ReviewStatDictionary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1, and its name and value are skipped so extra fields do not
            // fail parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> rating = nullableMutableMapOfStringFloatAdapter.fromJson(reader)
                1 -> positive = nullableListOfReviewStatDictionaryAdapter.fromJson(reader)
                2 -> negative = nullableListOfReviewStatDictionaryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, so {"pros":[]} gives rating null, positive an empty list and
        // negative null.
        return ReviewsRatingStatsDetails(rating, positive, negative)
    }

    override fun toJson(writer: JsonWriter, value_: ReviewsRatingStatsDetails?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() is how JSON null
        // gets written instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rating")
        nullableMutableMapOfStringFloatAdapter.toJson(writer, value_.rating)
        writer.name("pros")
        nullableListOfReviewStatDictionaryAdapter.toJson(writer, value_.positive)
        writer.name("cons")
        nullableListOfReviewStatDictionaryAdapter.toJson(writer, value_.negative)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewsRatingStatsDetails)"
}
