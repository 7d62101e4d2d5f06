package by.dorrinix.ab.activity.create_review.first_step

import by.dorrinix.ab.repository.model.car_review.CarReview
import mode.CreateMode

class ExistingReviewProvider(
    private val presenter: FirstStepCreatingReviewPresenter
) : () -> CarReview? {
    /**
     * Only the two edit modes return a stored review: EDIT_APPROVED reads pendingReview and
     * EDIT_PENDING reads pendingUploadReview. Every other mode returns null.
     */
    override fun invoke(): CarReview? =
        when (presenter.createMode) {
            CreateMode.EDIT_APPROVED ->
                presenter.reviewStorage.pendingReview
            CreateMode.EDIT_PENDING ->
                presenter.reviewStorage.pendingUploadReview
            else -> null
        }
}
