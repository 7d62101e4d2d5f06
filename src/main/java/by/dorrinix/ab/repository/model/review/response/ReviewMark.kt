/*
 * Describes one mark entry; JSON keys x-position and x-engine map to position and engines, all
 * fields optional.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewMark(
        val title: String?,
        val type: String?,
        @Json(name = "x-position")
        val position: Int?,
        @Json(name = "x-engine")
        val engines: List<String>?
)
