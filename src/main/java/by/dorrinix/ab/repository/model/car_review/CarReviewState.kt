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
        @JvmField val car: ReviewCarStateEntity?,
        @JvmField val reviewSummary: String,
        @JvmField val reviewText: String,
        @JvmField val tenure: Dictionary?,
        @JvmField val videos: List<CarReviewVideo>?,
        @JvmField val rating: MutableMap<String, Int>?,
        @JvmField val marks: List<ReviewMarkEntity>
)
