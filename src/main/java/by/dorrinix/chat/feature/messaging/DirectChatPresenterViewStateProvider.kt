/*
 * Supplies Moxy with a new MessagingViewState for DirectChatPresenter, whose viewState calls go
 * through it.
 */
package by.dorrinix.chat.feature.messaging

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DirectChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MessagingViewState()
    }
}
