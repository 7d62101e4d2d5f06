/*
 * Models one comment with a required id, text, author and created_at Date, plus optional
 * parent_id, marks, mentions, updated_at, my_mark as a ReviewMark and replies. Replies is a nested
 * list of Comment, which makes the type a recursive tree.
 */
package by.dorrinix.ab.repository.model.comments

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Comment(
        @Json(name = "id") val id: String,
        @Json(name = "parent_id") val parentId: String?,
        @Json(name = "text") val text: String,
        @Json(name = "author") val author: CommentAuthor,
        @Json(name = "marks") val marks: CommentMarks?,
        @Json(name = "mentions") val mentions: List<CommentAuthor>?,
        @Json(name = "created_at") val createdAt: Date,
        @Json(name = "updated_at") val updatedAt: Date?,
        @Json(name = "my_mark") val myMark: ReviewMark?,
        @Json(name = "replies") val replies: List<Comment>?
)
