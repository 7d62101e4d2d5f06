/*
 * Gives Moxy a fresh OrderViewState for each ReviewsFilterOrderPresenter, so the presenter's
 * commands to the view go through that state object.
 */
package by.dorrinix.ab.activity.reviews_filter.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewsFilterOrderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() : MvpViewState<out MvpView?> {
        return OrderViewState()
    }
}
