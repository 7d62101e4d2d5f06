/*
 * True when the presenter's getCurrentReview, and so its cached lookup, returns a review.
 */
package by.dorrinix.ab.activity.create_review.third_step

class ThirdStepHasReviewCheck(private val presenter: ThirdStepCreatingReviewPresenter) :
    Function0<Boolean> {
    override fun invoke(): Boolean {
        return presenter.getCurrentReview() != null
    }
}
