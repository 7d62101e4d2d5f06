package by.dorrinix.ab.activity.adverts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call returns a new AdvertsActivityViewState, never a shared one.
 */
class `AdvertsActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdvertsActivityViewState()
}
