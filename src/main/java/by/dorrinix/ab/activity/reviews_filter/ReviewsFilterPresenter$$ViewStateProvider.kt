package by.dorrinix.ab.activity.reviews_filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy a new ReviewsFilterViewState each time one is requested. */
class `ReviewsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewsFilterViewState()
    }
}
