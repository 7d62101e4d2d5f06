/*
 * Gives Moxy a new FavoritesViewState each time it asks for this presenter's view state.
 */
package by.dorrinix.ab.activity.favorites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoritesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        FavoritesViewState()
}
