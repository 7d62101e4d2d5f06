package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The like and dislike counts of a comment.
 */
@JsonClass(generateAdapter = true)
data class CommentMarks(
    @Json(name = "likes") val like: Int,
    @Json(name = "dislikes") val dislike: Int
)
