/*
 * Converts CommentsPins to and from a JSON object whose only known key is "best". fromJson skips
 * every other key, and it leaves best null when the key is missing or null. toJson always writes
 * the "best" key.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentsPinsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsPins>() {
    private val options: JsonReader.Options = JsonReader.Options.of("best")

    private val nullableBestCommentsPinsAdapter: JsonAdapter<BestCommentsPins?> =
            moshi.adapter(BestCommentsPins::class.java, emptySet(), "best")

    override fun toString(): String = "GeneratedJsonAdapter(CommentsPins)"

    override fun fromJson(reader: JsonReader): CommentsPins {
        var best: BestCommentsPins? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null is accepted here, and a repeated "best" key keeps the last value.
                0 -> best = this.nullableBestCommentsPinsAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names are not consumed by selectName, so the name and the value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} and {"other":1} both give CommentsPins with best null.
        return CommentsPins(
                best = best
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CommentsPins?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("best")
        this.nullableBestCommentsPinsAdapter.toJson(writer, `value`.best)
        writer.endObject()
    }
}
