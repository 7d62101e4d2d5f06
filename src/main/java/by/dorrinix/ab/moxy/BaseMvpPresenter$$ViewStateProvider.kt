/*
 * Supplies IdleViewState as the view state for BaseMvpPresenter, with a new instance on each
 * getViewState call.
 */
package by.dorrinix.ab.moxy

import moxy.MvpView
import by.dorrinix.ab.contract.IdleViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BaseMvpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return IdleViewState()
    }
}
