/*
 * Feeds the choice screen from a Registry that is expected to hold the equipment id as label,
 * every dictionary as items and the chosen ones as extras, the layout that storeSelection writes.
 * The view receives them once, on first attach.
 */
package by.dorrinix.ab.fragment.equipment_choice

import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.storage.OptionsStore
import moxy.InjectViewState
import app.tempstore.Registry
import by.dorrinix.ab.repository.model.Dictionary

@InjectViewState
class EquipmentChoicePresenter(
    val selectionState: Registry,
    val advertStorage: OptionsStore
) : BaseMvpPresenter<EquipmentChoiceView>() {
    var mode: EquipmentMode? = null

    override fun onDestroy() {
        // Only items are cleared here; label and extras stay until the next storeSelection
        // overwrites them.
        selectionState.items.clear()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Items and extras must hold Dictionary objects; the casts are unchecked, so another
        // element type fails only when an element is read.
        @Suppress("UNCHECKED_CAST")
        viewState.showChoices(
            selectionState.label,
            selectionState.items as List<Dictionary>,
            selectionState.extras as List<Dictionary>
        )
    }
}
