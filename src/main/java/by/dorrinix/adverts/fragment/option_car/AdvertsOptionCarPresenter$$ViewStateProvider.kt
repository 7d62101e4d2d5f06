/*
 * Gives Moxy the view state for AdvertsOptionCarPresenter, a new OptionCarViewState on each
 * getViewState call.
 */
package by.dorrinix.adverts.fragment.option_car

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvertsOptionCarPresenter$$ViewStateProvider`
    : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OptionCarViewState()
}
