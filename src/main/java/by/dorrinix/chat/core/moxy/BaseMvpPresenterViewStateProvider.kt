/*
 * Gives Moxy a new BaseMvpViewState each time it asks for the view state of a BaseMvpPresenter.
 */
package by.dorrinix.chat.core.moxy

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import mvp.BaseMvpViewState

class `BaseMvpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        BaseMvpViewState()
}
