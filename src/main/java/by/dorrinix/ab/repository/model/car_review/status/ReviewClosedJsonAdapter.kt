/*
 * Reads and writes ReviewClosed as a JSON object with one numeric "id". The number itself goes
 * through an Int adapter that Moshi supplies when the adapter is built. Keys other than "id" are
 * skipped. A JSON null or an absent "id" throws through JsonErrors.
 */
package by.dorrinix.ab.repository.model.car_review.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ReviewClosedJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewClosed>() {

    private val options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int>

    init {
        val annotations = emptySet<Annotation>()
        val type = Int::class.java
        intAdapter = moshi.adapter(type, annotations, "id")
    }

    override fun fromJson(reader: JsonReader): ReviewClosed {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "id", its position in options, and -1 for any other key.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index == 0) {
                    // If "id" appears twice, the later value overwrites the earlier one.
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here as an unexpected null, so it is never
                    // reported as a missing key.
                    if (id == null) throw JsonErrors.unexpectedNull("id", "id", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Reached for objects that never contained "id", such as {} or {"x":1}.
        if (id == null) throw JsonErrors.missingProperty("id", "id", reader)
        return ReviewClosed(id)
    }

    override fun toJson(writer: JsonWriter, value_: ReviewClosed?) {
        // The adapter rejects a null value itself, so a nullable ReviewClosed has to go through a
        // nullSafe() wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("ReviewClosed").append(')') }
    }

}
