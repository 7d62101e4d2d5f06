/*
 * Gives Moxy a new FavoriteSearchesViewState, which becomes the presenter's viewState.
 */
package by.dorrinix.ab.activity.favorites.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavoriteSearchesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FavoriteSearchesViewState()
    }
}
