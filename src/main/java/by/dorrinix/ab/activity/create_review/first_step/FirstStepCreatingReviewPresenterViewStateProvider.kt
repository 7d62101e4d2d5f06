/*
 * Gives Moxy a new CreateReviewFirstStepViewState each time the presenter's view state is
 * requested.
 */
package by.dorrinix.ab.activity.create_review.first_step

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FirstStepCreatingReviewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateReviewFirstStepViewState()
}
