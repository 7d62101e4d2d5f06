/*
 * Gives Moxy a new AdvertCreationCarViewState for the car form on each getViewState call.
 */
package by.dorrinix.ab.fragment.car

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertCreationCarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AdvertCreationCarViewState()
    }
}
