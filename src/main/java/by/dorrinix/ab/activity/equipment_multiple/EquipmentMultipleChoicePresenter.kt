package by.dorrinix.ab.activity.equipment_multiple

import app.tempstore.Registry
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class EquipmentMultipleChoicePresenter(
        val state: Registry
) : MvpPresenter<EquipmentMultipleView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The extras list passed here is the current selection, and the activity overwrites it on
        // submit.
        viewState.showOptions(state.label, state.items, state.extras)
    }

    /**
     * Only items is cleared here; extras survives because it carries the result back.
     */
    override fun onDestroy() {
        state.items.clear()
        super.onDestroy()
    }
}
