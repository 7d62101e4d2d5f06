/*
 * Repeats the presenter's last loadReviews call, and does nothing while retryId is null.
 */
package by.dorrinix.ab.activity.profile.user_reviews

class PresenterRetryAction(private val fragment: UserReviewsFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.retryId?.let(fragment.presenter::loadReviews)
    }
}
