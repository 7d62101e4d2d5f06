/*
 * Hands Moxy a new ServiceChatViewState on each call, as the presenter's view state.
 */
package by.dorrinix.chat.feature.serviceChat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ServiceChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ServiceChatViewState()
    }
}
