/*
 * Gives Moxy a new GenerationOptionViewState each time it asks for the presenter's view state.
 */
package by.dorrinix.ab.fragment.generation_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GenerationOptionSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return GenerationOptionViewState()
    }

}
