/*
 * Holds the GenerationSelection. Each time a view attaches, its pending items, selected items and
 * mode are replayed to the view, and on destroy the state is cleared.
 */
package by.dorrinix.ab.activity.generation

import by.dorrinix.ab.moxy.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class GenerationSelectPresenter(val state: GenerationSelection) : BaseMvpPresenter<GenerationView>() {

    override fun attachView(view: GenerationView) {
        super.attachView(view)
        viewState.showData(state.pendingItems, state.selectedItems, state.mode)
    }

    override fun onDestroy() {
        state.clear()
        super.onDestroy()
    }

}
