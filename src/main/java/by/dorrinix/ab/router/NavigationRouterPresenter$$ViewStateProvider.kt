/*
 * Supplies Moxy with a new NavigationRouterViewState whenever one is requested.
 */
package by.dorrinix.ab.router

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NavigationRouterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NavigationRouterViewState()
    }
}
