/*
 * Reads and writes CarReviews as a JSON object with "reviews", "total" and "page", delegating each
 * value to an adapter obtained from Moshi at construction. The JSON key "total" maps to
 * advertsCount. fromJson accepts keys in any order, skips unknown ones and lets a repeated key
 * overwrite the earlier value. toJson always writes all three keys in that order.
 */
package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.repository.model.Page
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CarReviewsJsonAdapter(moshi: Moshi) : JsonAdapter<CarReviews>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reviews", "total", "page")

    private val nullableListOfCarReviewAdapter: JsonAdapter<List<CarReview>?> =
            moshi.adapter<List<CarReview>?>(Types.newParameterizedType(List::class.java,
                    CarReview::class.java), emptySet(), "reviews")

    /**
     * Primitive int adapter; a JSON null for "total" is turned into an unexpectedNull error in
     * fromJson instead of a null count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "advertsCount")

    private val pageAdapter: JsonAdapter<Page> = moshi.adapter<Page>(Page::class.java, emptySet(),
            "page")

    override fun fromJson(reader: JsonReader): CarReviews {
        // Held as nullable locals so a key never seen can be told apart from one that was read;
        // reviews alone may stay null and still build an object.
        var reviews: List<CarReview>? = null
        var advertsCount: Int? = null
        var page: Page? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reviews = nullableListOfCarReviewAdapter.fromJson(reader)
                1 -> advertsCount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "advertsCount", "total", reader)
                2 -> page = pageAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("page", "page",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarReviews(
                reviews = reviews,
                advertsCount = advertsCount ?: throw JsonErrors.missingProperty("advertsCount", "total",
                        reader),
                page = page ?: throw JsonErrors.missingProperty("page", "page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarReviews?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reviews")
        nullableListOfCarReviewAdapter.toJson(writer, value.reviews)
        writer.name("total")
        intAdapter.toJson(writer, value.advertsCount)
        writer.name("page")
        pageAdapter.toJson(writer, value.page)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CarReviews").append(')')
    }
}
