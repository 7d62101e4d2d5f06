/*
 * Applies a rating picked on the third review-creation step: it looks up the rating with the same
 * id in the presenter's primaryMarks list, replaces it at the same index with a copy holding the
 * new value, pushes the list to the view state and saves the review. The listener, when present,
 * must be the ThirdStepCreatingReviewFragment, because its presenter is read through a cast.
 */
package by.dorrinix.ab.epoxy_holders.review

import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewPresenter
import app.review.entity.RatingEntity

class RatingSelectedLambda(
    private val listener: ReviewMarker?,
    private val ratingEntity: RatingEntity
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        if (listener != null) {
            val rating = RatingEntity.withValue(ratingEntity, value.toFloat())
            val presenter: ThirdStepCreatingReviewPresenter =
                (listener as ThirdStepCreatingReviewFragment).presenter
            val ratingId = rating.id
            val ratings = presenter.primaryMarks
            val index = ratings.indexOfFirst { it.id == ratingId }
            // An id missing from primaryMarks updates and saves nothing, but the zero-value check
            // below still runs.
            if (index != -1) {
                val updated = RatingEntity.withValue(ratings[index], rating.value)
                ratings.removeAt(index)
                ratings.add(index, updated)
                presenter.viewState.updateRatings(ratings)
                presenter.saveReview()
            }
            // the rating error goes away once no rating is left at zero
            if (ratings.none { it.value == 0f }) {
                presenter.viewState.removeCreateReviewError("rating")
            }
        }
    }
}
