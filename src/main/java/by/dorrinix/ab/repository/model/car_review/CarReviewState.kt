package by.dorrinix.ab.repository.model.car_review

import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import com.squareup.moshi.JsonClass

/**
 * reviewSummary, reviewText and marks are non-null, so their JSON keys must be present and not
 * null.
 */
@JsonClass(generateAdapter = true)
data class CarReviewState(
        val car: ReviewCarStateEntity?,
        val reviewSummary: String,
        val reviewText: String,
        val tenure: Dictionary?,
        val videos: List<CarReviewVideo>?,
        val rating: MutableMap<String, Int>?,
        val marks: List<ReviewMarkEntity>
)
