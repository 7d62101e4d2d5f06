/*
 * Wraps the optional "best" pinned entry of a comments response.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsPins(
        val best: BestCommentsPins?
)
