/*
 * Turns equipment sections and the current selections into Epoxy rows: a header for each section,
 * then one row per equipment whose kind follows the type of its value. setEquipments replaces both
 * sections and selections, while updateChosenEquipments replaces only the selections. Both then
 * request a rebuild, and Epoxy calls buildModels, which reads both collections afresh. Selections
 * are keyed by equipment id. A stored value pre-fills a single or multiple row only when its type
 * matches that row's kind.
 */
package by.dorrinix.ab.fragment.equipment.contoller

import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController
import advert.equipment.EquipmentEntity
import advert.equipment.FilterValue
import advert.equipment.MultipleEquipmentEntity
import advert.equipment.NamedEquipment
import advert.equipment.SingleEquipmentEntity
import app.equipment.section.ControllerListenerForwarder
import app.equipment.section.EquipmentsListener
import app.equipment.EquipmentBoolean2
import app.equipment.EquipmentBooleanModel
import app.equipment.EquipmentMultiple
import app.equipment.EquipmentMultipleModel
import app.equipment.EquipmentSingle
import app.equipment.EquipmentSingleModel
import app.equipment.HeaderModel_

class AdvertCreationEquipmentsController : EpoxyController() {
    /**
     * Sections to render; owned by the controller and refilled only by setEquipments.
     */
    private val equipments: MutableList<EquipmentEntity> = ArrayList<EquipmentEntity>()
    /**
     * Current choices by equipment id. A boolean row counts as checked when any value exists for
     * its id, whatever that value's type.
     */
    private val selectedEquipments: MutableMap<String, FilterValue> = HashMap<String, FilterValue>()

    /**
     * Receives boolean row changes; while it is null those changes are dropped.
     */
    @JvmField var listener: EquipmentsListener? = null


    override fun buildModels() {
        for (section in equipments) {

            // The header text doubles as the model id, so section headers must differ from each
            // other and from equipment ids, because Epoxy needs ids to be unique within one build.
            HeaderModel_()
                .id(section.header)
                .title(section.header)
                .addTo(this)

            for (equipment in section.equipment){
                // The runtime type of the value picks the row kind; a value of any other type adds
                // no row, so that equipment is skipped.
                when (val value = equipment.value) {
                    is NamedEquipment -> {
                        // Checked only means a selection exists for this id. Checking and
                        // unchecking both forward onCheckChanged with the new state.
                        EquipmentBooleanModel()
                            .apply { id(equipment.id) }
                            .equipmentBoolean(
                                EquipmentBoolean2(
                                    equipment.id,
                                    equipment.title,
                                    selectedEquipments[equipment.id] != null
                                )
                            )
                            .listener { id, title, isChecked ->
                                listener?.onCheckChanged(id, title, isChecked)
                            }
                            .addTo(this)
                    }
                    is SingleEquipmentEntity -> {
                        // Only the first dictionary of a stored single value is pre-selected. With
                        // no stored value, an empty list or a value of another type, the row
                        // starts with null. For example, a stored list [A, B] pre-selects A.
                        val dictionary = (selectedEquipments[equipment.id] as? SingleEquipmentEntity)?.equipmentList?.firstOrNull()
                        EquipmentSingleModel()
                            .apply { id(equipment.id) }
                            .apply { equipmentSingle =
                                EquipmentSingle(
                                    equipment.id,
                                    equipment.title,
                                    value.equipmentList,
                                    dictionary
                                )
                            }
                            .apply { listener = ControllerListenerForwarder(this@AdvertCreationEquipmentsController) }
                            .addTo(this)
                    }
                    is MultipleEquipmentEntity -> {
                        // A fresh list is built on each build. It stays empty unless the stored
                        // value for this id is a multiple one, in which case all of its
                        // dictionaries are copied in.
                        val dictionaries = ArrayList<Dictionary>()
                        if (selectedEquipments[equipment.id] is MultipleEquipmentEntity)
                            dictionaries.addAll((selectedEquipments[equipment.id] as MultipleEquipmentEntity).equipmentList)
                        EquipmentMultipleModel()
                            .apply { id(equipment.id) }
                            .apply { equipmentMultiple =
                                EquipmentMultiple(
                                    equipment.id,
                                    equipment.title,
                                    value.equipmentList,
                                    dictionaries
                                )
                            }
                            .apply { listener = ControllerListenerForwarder(this@AdvertCreationEquipmentsController) }
                            .addTo(this)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Copies both inputs into the controller's own collections, so later changes to the caller's
     * list or map reach the rows only through another call.
     */
    fun setEquipments(equipments: List<EquipmentEntity>, selectedEquipments: Map<String, FilterValue>) {
        this.equipments.clear()
        this.equipments.addAll(equipments)
        this.selectedEquipments.clear()
        this.selectedEquipments.putAll(selectedEquipments)
        requestModelBuild()
    }

    /**
     * Keeps the sections and replaces only the selections before the rebuild, so rows re-render
     * with their new checked and pre-selected state.
     */
    fun updateChosenEquipments(chosenEquipments: Map<String, FilterValue>) {
        this.selectedEquipments.clear()
        this.selectedEquipments.putAll(chosenEquipments)
        requestModelBuild()
    }
}
