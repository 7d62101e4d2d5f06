/*
 * Gives Moxy a new CreateReviewViewState to buffer commands sent to CreateReviewView.
 */
package by.dorrinix.ab.activity.create_review

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.MvpView

class `CreateReviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CreateReviewViewState()
}
