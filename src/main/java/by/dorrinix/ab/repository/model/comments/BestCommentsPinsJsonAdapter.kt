/*
 * Reads and writes BestCommentsPins as a JSON object whose comment member is required and whose
 * parent member is optional. Both members delegate to Moshi's adapter for Comment, held in
 * separate non-null and nullable fields. fromJson checks comment twice: once for an explicit null
 * and once, after the loop, for absence.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class BestCommentsPinsJsonAdapter(moshi: Moshi) : JsonAdapter<BestCommentsPins>() {
    private val options: JsonReader.Options =  JsonReader.Options.of("comment", "parent")
    private val commentAdapter: JsonAdapter<Comment> =
            moshi.adapter(Comment::class.java, emptySet(), "comment")
    private val nullableCommentAdapter: JsonAdapter<Comment?> =
            moshi.adapter(Comment::class.java, emptySet(), "parent")

    override fun toString(): String = "GeneratedJsonAdapter(BestCommentsPins)"

    override fun fromJson(reader: JsonReader): BestCommentsPins {
        reader.beginObject()
        var comment: Comment? = null
        var parent: Comment? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = commentAdapter.fromJson(reader)
                    // An explicit JSON null for comment is rejected here, separately from an
                    // absent key, which is caught after the loop.
                    if (comment == null) {
                        throw JsonErrors.unexpectedNull("comment", "comment", reader)
                    }
                }
                1 -> parent = nullableCommentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If comment never appeared, missingProperty is thrown, while parent simply stays null, so
        // an object holding only comment is valid.
        return BestCommentsPins(
                comment = comment ?: throw JsonErrors.missingProperty("comment", "comment", reader),
                parent = parent
        )
    }

    override fun toJson(writer: JsonWriter, value: BestCommentsPins?) {
        // Null input is refused rather than written as JSON null, and callers that want JSON null
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("parent")
        nullableCommentAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
