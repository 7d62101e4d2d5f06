/*
 * Turns a list of equipment groups and the current selections into Epoxy rows: one header per
 * group, then one row per equipment item, with the row kind set by the item's value type.
 * setEquipments replaces both the groups and the selections. updateChosenEquipments replaces only
 * the selections. Each schedules a rebuild, and buildModels then reads the stored state. Rows get
 * whatever listener is set when the build runs.
 */
package by.dorrinix.ab.fragment.equipment_filter.controller

import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController
import equipmentlisteners.EquipmentsListener
import app.equipment.EquipmentBoolean2
import app.equipment.EquipmentBooleanModel
import app.equipment.HeaderModel_
import advert.equipment.EquipmentEntity
import advert.equipment.FilterValue
import advert.equipment.MultipleEquipmentEntity
import advert.equipment.NamedEquipment
import advert.equipment.SingleEquipmentEntity
import app.advert.options.OptionMultiple
import app.advert.options.OptionSingle
import app.advert.options.OptionsMultipleModel
import app.advert.options.OptionsSingleModel

class AdvertOptionsEquipmentsController : EpoxyController() {
    /**
     * Read only inside buildModels, so a listener set after a build reaches the rows only on the
     * next rebuild.
     */
    var listener: EquipmentsListener? = null

    private val equipments: MutableList<EquipmentEntity> = mutableListOf()
    /**
     * Keyed by equipment id. Each row type decides from the entry's FilterValue type which stored
     * choices it shows.
     */
    private val selectedEquipments: MutableMap<String, FilterValue> = mutableMapOf()

    override fun buildModels() {
        // The header text doubles as the model id, so two groups with the same header would give
        // the build two models with one id.
        equipments.forEach { entity ->
            HeaderModel_()
                .id(entity.header)
                .title(entity.header)
                .also(::add)

            entity.equipment.forEach { equipment ->
                val equipmentValue: Any? = equipment.value
                // Items whose value is none of the three handled types add no row.
                if (equipmentValue is NamedEquipment) {
                    val title: String = equipment.title
                    val id: String = equipment.id
                    // Any entry for the id, whatever its FilterValue type, turns the toggle on.
                    EquipmentBooleanModel()
                        .apply { id(id) }
                        .equipmentBoolean(
                            EquipmentBoolean2(
                                id,
                                title,
                                selectedEquipments[id] != null
                            )
                        )
                        .listener(listener)
                        .also(::add)
                } else if (equipmentValue is SingleEquipmentEntity) {
                    val selected = selectedEquipments[equipment.id]
                    var selectedItem: Dictionary? = null
                    // Only a stored SingleEquipmentEntity supplies a choice, and only its first
                    // item is used. A stored list [A, B] preselects A, while a missing or
                    // differently typed entry preselects nothing.
                    if (selected is SingleEquipmentEntity) {
                        selectedItem = selected.equipmentList.firstOrNull()
                    }
                    val title: String = equipment.title
                    val id: String = equipment.id
                    OptionsSingleModel()
                        .apply { id(id) }
                        .apply { optionSingle =
                            OptionSingle(
                                id,
                                title,
                                equipmentValue.equipmentList,
                                selectedItem
                            )
                        }
                        .apply { listener = this@AdvertOptionsEquipmentsController.listener }
                        .also(::add)
                } else if (equipmentValue is MultipleEquipmentEntity) {
                    val selected = selectedEquipments[equipment.id]
                    var selectedItems = ArrayList<Dictionary>()
                    // A new list is built on each pass and filled only from a stored
                    // MultipleEquipmentEntity; any other stored type leaves it empty.
                    if (selected is MultipleEquipmentEntity) {
                        selectedItems.addAll(selected.equipmentList)
                    }
                    val title: String = equipment.title
                    val id: String = equipment.id
                    OptionsMultipleModel()
                        .apply { id(id) }
                        .apply { optionMultiple =
                            OptionMultiple(
                                id,
                                title,
                                equipmentValue.equipmentList,
                                selectedItems
                            )
                        }
                        .apply { listener = this@AdvertOptionsEquipmentsController.listener }
                        .also(::add)
                }
            }
        }
    }

    fun setEquipments(
        equipments: List<EquipmentEntity>,
        selectedEquipments: Map<String, FilterValue>?
    ) {
        // The items are copied into this controller's own list, so later changes to the caller's
        // list don't reach the rows until setEquipments is called again.
        this.equipments.clear()
        this.equipments.addAll(equipments)
        this.selectedEquipments.clear()
        // Null is treated like an empty map: nothing is selected.
        if (selectedEquipments != null) {
            this.selectedEquipments.putAll(selectedEquipments)
        }
        // Schedules buildModels to run over the new state.
        requestModelBuild()
    }

    /**
     * Keeps the equipment groups and swaps only the selections before rebuilding.
     */
    fun updateChosenEquipments(equipments: Map<String, FilterValue>?) {
        this.selectedEquipments.clear()
        if (equipments != null) {
            this.selectedEquipments.putAll(equipments)
        }
        requestModelBuild()
    }
}
