/*
 * Reports true once the presenter holds a non-null carReview, false otherwise.
 */
package by.dorrinix.ab.activity.create_review.first_step

class HasSelectedItemCheck(
    private val presenter: FirstStepCreatingReviewPresenter
) : () -> Boolean {
    override fun invoke(): Boolean = presenter.carReview != null
}
