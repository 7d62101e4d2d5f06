/*
 * Converts MarkCommentsRequest to and from {"mark": ...}. The ReviewMark value is decoded and
 * encoded by whatever adapter the Moshi instance provides for that type. fromJson skips other keys
 * and rejects a null or missing mark. toJson writes the one key.
 */
package by.dorrinix.ab.repository.model.comments

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkCommentsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkCommentsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mark")

    /**
     * The JSON form of the mark depends on the adapter that Moshi returns for ReviewMark.
     */
    private val reviewMarkAdapter: JsonAdapter<ReviewMark> = moshi.adapter(ReviewMark::class.java, emptySet(),
            "mark")

    override fun toString(): String = "GeneratedJsonAdapter(MarkCommentsRequest)"

    override fun fromJson(reader: JsonReader): MarkCommentsRequest {
        var mark: ReviewMark? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null, or any value that the ReviewMark adapter turns into null,
                // throws JsonDataException here.
                0 -> mark = this.reviewMarkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mark", "mark",
                reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed as a name and value pair so that parsing can
                    // continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "mark", such as {}, throws JsonDataException for mark at this point.
        return MarkCommentsRequest(
                mark = mark ?: throw Util.missingProperty("mark", "mark", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: MarkCommentsRequest?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mark")
        this.reviewMarkAdapter.toJson(writer, `value`.mark)
        writer.endObject()
    }
}
