package by.dorrinix.ab.activity.generation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands Moxy a new GenerationViewState on each call to getViewState.
 */
class `GenerationSelectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GenerationViewState()
}
