/*
 * Gives Moxy a new UserReviewsViewState on every getViewState call, which backs the
 * UserReviewsPresenter's viewState.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserReviewsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return UserReviewsViewState()
    }
}
