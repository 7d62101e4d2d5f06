/*
 * Gives Moxy a new AdvertViewState each time the presenter's view state is requested.
 */
package by.dorrinix.ab.activity.advert

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdvertViewState()
}
