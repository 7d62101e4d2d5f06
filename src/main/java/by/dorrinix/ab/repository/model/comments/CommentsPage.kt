/*
 * Holds paging data for a comments list. Every field is nullable, so any subset of items, limit
 * and last_comment_id is accepted.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsPage(
        val items: Int?,
        val limit: Int?,
        @Json(name = "last_comment_id") val lastCommentId: String?
)
