package by.dorrinix.ab.activity.create_review.first_step

import by.dorrinix.ab.repository.model.car_review.CarReview
import mode.CreateMode

class ExistingReviewProvider(
    private val presenter: FirstStepCreatingReviewPresenter
) : () -> CarReview? {
    /**
     * Only the two review modes return a stored review: REVIEW_CREATION reads pendingReview and
     * REVIEW_MODIFICATION reads pendingUploadReview. Every other mode returns null.
     */
    override fun invoke(): CarReview? =
        when (presenter.createMode) {
            CreateMode.REVIEW_CREATION ->
                presenter.reviewStorage.pendingReview
            CreateMode.REVIEW_MODIFICATION ->
                presenter.reviewStorage.pendingUploadReview
            else -> null
        }
}
