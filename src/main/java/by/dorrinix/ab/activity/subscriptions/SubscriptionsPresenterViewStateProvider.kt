/*
 * Gives Moxy a new SubscriptionsViewState for each SubscriptionsPresenter, and the presenter
 * routes its view commands through it.
 */
package by.dorrinix.ab.activity.subscriptions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() : MvpViewState<out MvpView?> {
        return SubscriptionsViewState()
    }
}
