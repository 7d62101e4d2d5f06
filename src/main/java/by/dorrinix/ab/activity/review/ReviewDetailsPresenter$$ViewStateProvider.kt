/*
 * Gives Moxy the presenter's view state by creating a new ReviewViewState on every getViewState
 * call.
 */
package by.dorrinix.ab.activity.review

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewViewState()
    }
}
