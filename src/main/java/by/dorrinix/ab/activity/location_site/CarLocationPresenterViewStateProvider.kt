/*
 * Gives Moxy a new LocationSiteViewState for CarLocationPresenter on each call to getViewState.
 */
package by.dorrinix.ab.activity.location_site

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CarLocationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LocationSiteViewState()
}
