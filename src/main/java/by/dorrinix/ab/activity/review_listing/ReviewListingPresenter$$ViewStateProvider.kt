package by.dorrinix.ab.activity.review_listing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new ReviewListingViewState each time one is requested.
 */
class `ReviewListingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewListingViewState()
    }
}
