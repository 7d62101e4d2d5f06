/*
 * Hands Moxy a new ProfileViewState on every getViewState call, never a shared instance.
 */
package by.dorrinix.ab.activity.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ProfileViewState()
}
