/*
 * A Moxy view-state provider that returns a new UserAdvertsViewState on every getViewState call,
 * for the user adverts presenter.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserAdvertsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = UserAdvertsViewState()
}
