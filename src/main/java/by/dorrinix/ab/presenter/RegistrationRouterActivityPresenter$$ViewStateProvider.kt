/*
 * Supplies a new RegistrationViewState on each call as the view state of
 * RegistrationRouterActivityPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.RegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RegistrationRouterActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
