/*
 * Gives Moxy a fresh CarLocationViewState on each call, through which the presenter's viewState
 * commands reach the view.
 */
package by.dorrinix.ab.fragment.car_location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertOptionCarLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CarLocationViewState()
}
