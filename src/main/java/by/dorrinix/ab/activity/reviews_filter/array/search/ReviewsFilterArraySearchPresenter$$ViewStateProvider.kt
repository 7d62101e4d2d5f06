package by.dorrinix.ab.activity.reviews_filter.array.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy a new SearchViewState each time one is requested. */
class `ReviewsFilterArraySearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SearchViewState()
    }
}
