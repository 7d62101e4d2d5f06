/*
 * Converts CarReviewState to and from a JSON object whose keys are the property names themselves.
 * fromJson collects values by the index that selectName returns for the options list. Before
 * building the state, it checks that the three non-null properties, reviewSummary, reviewText and
 * marks, were supplied. toJson writes all seven keys in the same order. The other four properties
 * are optional and stay null when absent.
 */
package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

internal class CarReviewStateJsonAdapter(moshi: Moshi) : JsonAdapter<CarReviewState>() {
    /**
     * Indices 0 to 6 in this list drive the when branches in fromJson, so its order must stay in
     * step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car", "reviewSummary",
            "reviewText", "tenure", "videos", "rating", "marks")

    private val nullableReviewCarStateEntityAdapter: JsonAdapter<ReviewCarStateEntity?> =
            moshi.adapter(ReviewCarStateEntity::class.java, emptySet(), "car")

    /**
     * A non-null delegate shared by reviewSummary and reviewText. Its fromJson result can still be
     * null for a JSON null, which is why each use is followed by an explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "reviewSummary")

    private val nullableDictionaryAdapter: JsonAdapter<Dictionary?> =
            moshi.adapter(Dictionary::class.java, emptySet(), "tenure")

    private val nullableListOfCarReviewVideoAdapter
            : JsonAdapter<List<CarReviewVideo>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CarReviewVideo::class.java), emptySet(), "videos")

    private val nullableMutableMapOfStringIntAdapter:
            JsonAdapter<MutableMap<String, Int>?> = moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Int::class.javaObjectType), emptySet(),
            "rating")

    private val listOfReviewMarkEntityAdapter:
            JsonAdapter<List<ReviewMarkEntity>> = moshi.adapter(Types.newParameterizedType(List::class
            .java, ReviewMarkEntity::class.java), emptySet(), "marks")

    override fun fromJson(reader: JsonReader): CarReviewState {
        var car: ReviewCarStateEntity? = null
        var reviewSummary: String? = null
        var reviewText: String? = null
        var tenure: Dictionary? = null
        var videos: List<CarReviewVideo>? = null
        var rating: MutableMap<String, Int>? = null
        var marks: List<ReviewMarkEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> car = nullableReviewCarStateEntityAdapter.fromJson(reader)

                // A key present with a JSON null value fails at once through
                // JsonErrors.unexpectedNull. A key missing altogether is caught only after the
                // whole object has been read.
                1 -> reviewSummary = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("reviewSummary", "reviewSummary", reader)

                2 -> reviewText = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("reviewText", "reviewText", reader)

                3 -> tenure = nullableDictionaryAdapter.fromJson(reader)

                4 -> videos = nullableListOfCarReviewVideoAdapter.fromJson(reader)

                5 -> rating = nullableMutableMapOfStringIntAdapter.fromJson(reader)

                6 -> marks = listOfReviewMarkEntityAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("marks", "marks", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the full object is consumed before a missing
        // reviewSummary, reviewText or marks is reported through JsonErrors.missingProperty. For
        // example, input {"reviewSummary":"a","marks":[]} passes the first check and fails on
        // reviewText.
        if (reviewSummary == null) {
            throw JsonErrors.missingProperty("reviewSummary", "reviewSummary", reader)
        }
        if (reviewText == null) {
            throw JsonErrors.missingProperty("reviewText", "reviewText", reader)
        }
        if (marks == null) {
            throw JsonErrors.missingProperty("marks", "marks", reader)
        }
        // Past the checks, the three required locals are known to be non-null, so they satisfy the
        // constructor's non-null parameters.
        return CarReviewState(
                car = car,
                reviewSummary = reviewSummary,
                reviewText = reviewText,
                tenure = tenure,
                videos = videos,
                rating = rating,
                marks = marks
        )
    }

    /**
     * reviewSummary, reviewText and marks are always written with values. Optional keys with null
     * values follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CarReviewState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        nullableReviewCarStateEntityAdapter.toJson(writer, value.car)
        writer.name("reviewSummary")
        stringAdapter.toJson(writer, value.reviewSummary)
        writer.name("reviewText")
        stringAdapter.toJson(writer, value.reviewText)
        writer.name("tenure")
        nullableDictionaryAdapter.toJson(writer, value.tenure)
        writer.name("videos")
        nullableListOfCarReviewVideoAdapter.toJson(writer, value.videos)
        writer.name("rating")
        nullableMutableMapOfStringIntAdapter.toJson(writer, value.rating)
        writer.name("marks")
        listOfReviewMarkEntityAdapter.toJson(writer, value.marks)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is the exact result length: 21 for GeneratedJsonAdapter(, 14 for
        // CarReviewState and 1 for the closing parenthesis.
        return buildString(capacity = 36) {
            append("GeneratedJsonAdapter(").append("CarReviewState").append(')')
        }
    }
}
