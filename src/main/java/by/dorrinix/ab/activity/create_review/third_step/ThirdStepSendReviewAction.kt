/*
 * Starts sending the review through the fragment's presenter each time it is invoked.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepSendReviewAction(private val fragment: ThirdStepCreatingReviewFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.presenter.sendReview()
    }
}
