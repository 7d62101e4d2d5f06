/*
 * Moshi adapter that converts ReviewId to and from a JSON object with a single "id" field. It
 * passes the number itself to Moshi's Int adapter, looked up once in the constructor.
 */
package by.dorrinix.ab.fcm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewIdJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewId>() {
    /**
     * Index 0 of these options is "id", which matches the 0 branch of selectName in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reviewId")
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ReviewId").append(')')
    }

    /**
     * Unknown keys are skipped with both their name and value, a missing id leaves reviewId null,
     * and a repeated id keeps the last value. For example, {"x":1,"id":5} gives ReviewId(5).
     */
    override fun fromJson(reader: JsonReader): ReviewId {
        var reviewId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reviewId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewId(
            reviewId = reviewId,
        )
    }

    /**
     * Only a null ReviewId throws; a null reviewId is still passed to the Int adapter under the
     * "id" name.
     */
    override fun toJson(writer: JsonWriter, value: ReviewId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.reviewId)
        writer.endObject()
    }
}
