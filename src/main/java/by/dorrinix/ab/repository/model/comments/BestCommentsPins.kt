/*
 * Pairs a required Comment with an optional parent Comment, each decoded through Moshi's Comment
 * adapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BestCommentsPins(
        @Json(name = "comment") val comment: Comment,
        @Json(name = "parent") val parent: Comment?
)
