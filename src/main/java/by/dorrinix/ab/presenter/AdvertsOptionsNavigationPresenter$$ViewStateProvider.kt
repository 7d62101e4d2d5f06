/*
 * Supplies a NoOpViewState, cast to the provider's return type, as the view state of
 * AdvertsOptionsNavigationPresenter, with a new one per call.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.NoOpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertsOptionsNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    @Suppress("UNCHECKED_CAST")
    override fun getViewState(): MvpViewState<out MvpView> {
        return NoOpViewState() as MvpViewState<out MvpView>
    }
}
