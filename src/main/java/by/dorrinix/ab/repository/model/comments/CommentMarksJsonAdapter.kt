/*
 * Maps comment mark counts between the JSON keys "likes" and "dislikes" and the like and dislike
 * properties of CommentMarks. fromJson reads the object's keys in any order, keeps the last value
 * seen for each key, and builds the result only after the object is closed. toJson writes both
 * keys in a fixed order through the same Int adapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentMarksJsonAdapter(moshi: Moshi) : JsonAdapter<CommentMarks>() {
    /**
     * selectName returns 0 for "likes" and 1 for "dislikes", which matches the when branches in
     * fromJson, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("likes", "dislikes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "like")

    override fun toString(): String = "GeneratedJsonAdapter(CommentMarks)"

    override fun fromJson(reader: JsonReader): CommentMarks {
        var like: Int? = null
        var dislike: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once and is not treated as absent: {"likes":
                // null} throws JsonDataException naming like and likes.
                0 -> like = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "likes",
                reader)
                1 -> dislike = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dislike",
                "dislikes", reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // value are skipped. For example, {"likes":3,"dislikes":1,"x":[1]} gives like
                    // 3 and dislike 1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both counts are required, so an object without "dislikes" throws JsonDataException after
        // the whole object has been read.
        return CommentMarks(
                like = like ?: throw Util.missingProperty("like", "likes", reader),
                dislike = dislike ?: throw Util.missingProperty("dislike", "dislikes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CommentMarks?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likes")
        this.intAdapter.toJson(writer, `value`.like)
        writer.name("dislikes")
        this.intAdapter.toJson(writer, `value`.dislike)
        writer.endObject()
    }
}
