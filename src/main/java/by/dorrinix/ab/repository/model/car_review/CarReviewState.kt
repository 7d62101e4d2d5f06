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
{
    companion object {
        /**
         * The state with the given values, for the Java callers: bit n of mask set keeps the state's
         * own value for the n-th property (in declaration order), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: CarReviewState, car: ReviewCarStateEntity?, reviewSummary: String?, reviewText: String?,
            tenure: Dictionary?, videos: List<CarReviewVideo>?, rating: MutableMap<String, Int>?,
            marks: List<ReviewMarkEntity>?, mask: Int
        ) = CarReviewState(
            if (mask and (1 shl 0) != 0) state.car else car,
            if (mask and (1 shl 1) != 0) state.reviewSummary else reviewSummary!!,
            if (mask and (1 shl 2) != 0) state.reviewText else reviewText!!,
            if (mask and (1 shl 3) != 0) state.tenure else tenure,
            if (mask and (1 shl 4) != 0) state.videos else videos,
            if (mask and (1 shl 5) != 0) state.rating else rating,
            if (mask and (1 shl 6) != 0) state.marks else marks!!
        )
    }
}
