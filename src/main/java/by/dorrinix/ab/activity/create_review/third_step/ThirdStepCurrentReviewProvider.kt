package by.dorrinix.ab.activity.create_review.third_step

import by.dorrinix.ab.repository.model.car_review.CarReview

/**
 * Matches on the ordinal, so reordering the CreateMode constants changes which stored review is
 * returned.
 */
class ThirdStepCurrentReviewProvider(private val presenter: ThirdStepCreatingReviewPresenter) :
    Function0<CarReview?> {
    override fun invoke(): CarReview? {
        val storage = presenter.reviewStorage
        // Only the create modes at ordinals 2 and 3 have a stored review.
        return when (presenter.createMode.ordinal) {
            2 -> storage.pendingReview
            3 -> storage.pendingUploadReview
            else -> null
        }
    }
}
