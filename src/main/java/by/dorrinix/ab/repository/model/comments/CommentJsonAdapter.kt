/*
 * Converts Comment objects, including their nested replies, between JSON and Kotlin. The
 * constructor asks Moshi for one adapter per distinct field type. fromJson reads members in any
 * order into nullable locals and rejects explicit nulls on the four required fields. After
 * endObject it rejects any required field that never appeared. toJson writes all ten keys in
 * declaration order. Reply lists are decoded by asking Moshi again for a Comment adapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import json.JsonErrors
import java.util.Date

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * The index of each key here is its branch number in fromJson's when, so "replies" at index 9
     * selects branch 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_id", "text", "author", "marks", "mentions",
            "created_at", "updated_at", "my_mark", "replies")
    /**
     * This adapter is shared by id and text, the two required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "parentId")
    private val commentAuthorAdapter: JsonAdapter<CommentAuthor> =
            moshi.adapter(CommentAuthor::class.java, emptySet(), "author")
    private val nullableCommentMarksAdapter: JsonAdapter<CommentMarks?> =
            moshi.adapter(CommentMarks::class.java, emptySet(), "marks")
    /**
     * The list type is built with Types.newParameterizedType because a bare List class loses its
     * CommentAuthor element type to erasure.
     */
    private val nullableListOfCommentAuthorAdapter: JsonAdapter<List<CommentAuthor>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CommentAuthor::class.java), emptySet(),
                    "mentions")
    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "createdAt")
    /**
     * created_at and updated_at share the Date type but get separate adapter fields, one for the
     * required value and one for the nullable value.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "updatedAt")
    private val nullableReviewMarkAdapter: JsonAdapter<ReviewMark?> =
            moshi.adapter(ReviewMark::class.java, emptySet(), "myMark")
    /**
     * Moshi resolves List<Comment> through its Comment adapter, so each reply is held to the same
     * required-field rules as a top-level comment.
     */
    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(),
                    "replies")

    override fun toString(): String = "GeneratedJsonAdapter(Comment)"

    override fun fromJson(reader: JsonReader): Comment {
        reader.beginObject()
        // Every local starts as null, so after the loop an optional field that is null was either
        // absent or an explicit JSON null.
        var id: String? = null
        var parentId: String? = null
        var text: String? = null
        var author: CommentAuthor? = null
        var marks: CommentMarks? = null
        var mentions: List<CommentAuthor>? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var myMark: ReviewMark? = null
        var replies: List<Comment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for id throws at once, before the remaining members are
                    // read.
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> parentId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw JsonErrors.unexpectedNull("text", "text", reader)
                    }
                }
                3 -> {
                    author = commentAuthorAdapter.fromJson(reader)
                    if (author == null) {
                        throw JsonErrors.unexpectedNull("author", "author", reader)
                    }
                }
                4 -> marks = nullableCommentMarksAdapter.fromJson(reader)
                5 -> mentions = nullableListOfCommentAuthorAdapter.fromJson(reader)
                6 -> {
                    createdAt = dateAdapter.fromJson(reader)
                    if (createdAt == null) {
                        // The error names both createdAt and created_at because the Kotlin name
                        // and the JSON name differ.
                        throw JsonErrors.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                7 -> updatedAt = nullableDateAdapter.fromJson(reader)
                8 -> myMark = nullableReviewMarkAdapter.fromJson(reader)
                9 -> replies = nullableListOfCommentAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside the ten is skipped together with its whole value, even when
                    // that value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here in argument order, so when both id and text are missing,
        // the id error is thrown first.
        return Comment(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                parentId = parentId,
                text = text ?: throw JsonErrors.missingProperty("text", "text", reader),
                author = author ?: throw JsonErrors.missingProperty("author", "author", reader),
                marks = marks,
                mentions = mentions,
                createdAt = createdAt ?: throw JsonErrors.missingProperty("createdAt", "created_at", reader),
                updatedAt = updatedAt,
                myMark = myMark,
                replies = replies
        )
    }

    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            // Writing null is refused; wrap the adapter with nullSafe() to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("author")
        commentAuthorAdapter.toJson(writer, value.author)
        writer.name("marks")
        nullableCommentMarksAdapter.toJson(writer, value.marks)
        writer.name("mentions")
        nullableListOfCommentAuthorAdapter.toJson(writer, value.mentions)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updatedAt)
        writer.name("my_mark")
        nullableReviewMarkAdapter.toJson(writer, value.myMark)
        writer.name("replies")
        nullableListOfCommentAdapter.toJson(writer, value.replies)
        writer.endObject()
    }
}
