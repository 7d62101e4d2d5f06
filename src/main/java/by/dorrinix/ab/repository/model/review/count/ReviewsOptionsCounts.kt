/*
 * Holds a required map of BaseReviewCount values keyed by String, along with a required Int total.
 */
package by.dorrinix.ab.repository.model.review.count

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.progress.sized.BaseReviewCount

@JsonClass(generateAdapter = true)
data class ReviewsOptionsCounts(
  @Json(name = "counters") val counters: Map<String, BaseReviewCount>,
  @Json(name = "total") val total: Int
)
