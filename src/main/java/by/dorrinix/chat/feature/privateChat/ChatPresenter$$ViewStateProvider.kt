/*
 * Gives Moxy a fresh ChatViewState on each call, to serve as the view state behind ChatPresenter.
 */
package by.dorrinix.chat.feature.privateChat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChatViewState()
    }
}
