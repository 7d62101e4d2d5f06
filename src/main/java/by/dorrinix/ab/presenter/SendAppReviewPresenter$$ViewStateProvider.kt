/*
 * Supplies a new RecoveryViewState on each call as the view state of SendAppReviewPresenter.
 */
package by.dorrinix.ab.presenter

import by.dorrinix.ab.contract.RecoveryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SendAppReviewPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RecoveryViewState()
    }
}
