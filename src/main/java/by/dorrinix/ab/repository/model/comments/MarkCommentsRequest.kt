/*
 * Request body that carries a required ReviewMark under the key "mark".
 */
package by.dorrinix.ab.repository.model.comments

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkCommentsRequest(
        val mark: ReviewMark
)
