/*
 * Converts ReviewComments to and from a JSON object with a single "total" key. Reading walks the
 * object once and matches each key against the option table. Writing always emits that one key.
 * Both paths hand the number to a boxed Int adapter taken from the given Moshi, so a JSON null or
 * an absent key both give a null total.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewCommentsJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewComments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "total")

    override fun fromJson(reader: JsonReader): ReviewComments {
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "total" key overwrites the earlier value, so {"total":5,"total":7}
                // reads as 7.
                0 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewComments(
            total = total
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReviewComments?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewComments)"
}
