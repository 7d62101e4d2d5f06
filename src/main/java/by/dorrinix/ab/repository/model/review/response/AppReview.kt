/*
 * Review with rate, email and text, each possibly absent.
 */
package by.dorrinix.ab.repository.model.review.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReview(
    val rate: Int?,
    val email: String?,
    val text: String?
)
