/*
 * Presenter that takes the label, the options and the current selection from a shared Registry and
 * passes them to the view once, on first attach.
 */
package by.dorrinix.ab.activity.equipment_multiple

import app.tempstore.Registry
import by.dorrinix.ab.repository.model.Dictionary
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class EquipmentMultipleChoicePresenter(
        val state: Registry
) : MvpPresenter<EquipmentMultipleView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        @Suppress("UNCHECKED_CAST")
        viewState.showOptions(state.label, state.items as List<Dictionary>, state.extras as List<Dictionary>)
    }

    override fun onDestroy() {
        // Only items are cleared; extras keep the submitted selection.
        state.items.clear()
        super.onDestroy()
    }
}
