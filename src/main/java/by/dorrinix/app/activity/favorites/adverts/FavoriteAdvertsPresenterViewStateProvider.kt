/*
 * Gives Moxy a new FavoriteAdvertsViewState each time a view state is requested for the presenter.
 */
package by.dorrinix.app.activity.favorites.adverts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FavoriteAdvertsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FavoriteAdvertsViewState()
}
