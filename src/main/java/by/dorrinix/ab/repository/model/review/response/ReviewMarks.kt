/*
 * Marks container: a required type plus an optional properties map of keyed ReviewMark entries.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewMarks(
        val type: String,
        @Json(name = "properties")
        val marksList: MutableMap<String, ReviewMark>?
)
