package by.dorrinix.ab.activity.reviews_filter.options_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Gives Moxy a new OptionsListViewState each time one is requested. */
class `ReviewsFilterOptionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OptionsListViewState()
    }
}
