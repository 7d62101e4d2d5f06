/*
 * Epoxy controller that shows dictionaries as checkbox rows in MULTIPLE mode and as radio rows
 * otherwise, and tracks which ones are selected. setData copies its inputs and starts a build.
 * Each row's callback goes to changeSelectedDictionary, which edits the selection, requests a
 * rebuild and reports the result to listener under dictionaryId.
 */
package by.dorrinix.ab.activity.equipment_multiple.contoller

import app.advert.choice.EquipmentRadioModel
import app.equipment.EquipmentBoolean2 as EquipmentBoolean
import app.equipment.EquipmentBooleanModel
import app.equipment.ChoiceListener
import by.dorrinix.ab.activity.equipment_multiple.EquipmentMode
import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController

class EquipmentMultipleChoiceController : EpoxyController() {
    var dictionaryId: String? = null
    lateinit var mode: EquipmentMode
    private val dictionaries = mutableListOf<Dictionary>()
    private val selectedDictionaries = mutableListOf<Dictionary>()

    var listener: ChoiceListener? = null

    /**
     * Returns the live internal list, so later changes stay visible to the caller.
     */
    fun getSelectedDictionaries(): List<Dictionary> = selectedDictionaries

    fun changeSelectedDictionary(dictId: String, name: String, isSelected: Boolean) {
        // Matches by name, while buildModels marks rows as selected by id.
        val foundIndex = selectedDictionaries.indexOfFirst { it.name == name }
        if (mode == EquipmentMode.MULTIPLE) {
            if (isSelected) {
                if (foundIndex == -1) {
                    selectedDictionaries.add(Dictionary(id = dictId, name = name))
                    requestModelBuild()
                }
            } else {
                if (foundIndex != -1) {
                    selectedDictionaries.removeAt(foundIndex)
                    requestModelBuild()
                }
            }
        } else {
            // Single choice: with A selected, a callback for B leaves exactly [B], whatever
            // isSelected says.
            selectedDictionaries.clear()
            selectedDictionaries.add(Dictionary(id = dictId, name = name))
            requestModelBuild()
        }
        // Runs on every callback, even when the selection did not change. An empty selection
        // removes the entry instead of sending an empty list.
        if (selectedDictionaries.isEmpty()) {
            listener?.removeSelectedItem(dictionaryId)
        } else {
            listener?.addSelectedItem(dictionaryId, selectedDictionaries)
        }
    }

    override fun buildModels() {
        dictionaries.forEach { dictionary ->
            val selected = selectedDictionaries.find { it.id == dictionary.id } != null
            if (mode == EquipmentMode.MULTIPLE) {
                val model = EquipmentBooleanModel()
                model.id(dictionary.id)
                model.equipmentBoolean(EquipmentBoolean(dictionary.id, dictionary.name, selected))
                model.listener { dictId, name, isSelected ->
                    changeSelectedDictionary(dictId, name, isSelected)
                }
                add(model)
            } else {
                val model = EquipmentRadioModel()
                model.id(dictionary.id)
                model.equipment(EquipmentBoolean(dictionary.id, dictionary.name, selected))
                model.listener { dictId, name, isSelected ->
                    changeSelectedDictionary(dictId, name, isSelected)
                }
                add(model)
            }
        }
    }

    fun setData(
            dictionaryId: String?,
            mode: EquipmentMode,
            dictionaries: List<Dictionary>,
            selectedDictionaries: List<Dictionary>
    ) {
        this.dictionaryId = dictionaryId
        this.mode = mode
        this.dictionaries.clear()
        this.dictionaries.addAll(dictionaries)
        // Copies into the controller's own lists, so later selection changes never modify the
        // caller's lists.
        this.selectedDictionaries.clear()
        this.selectedDictionaries.addAll(selectedDictionaries)
        requestModelBuild()
    }
}
