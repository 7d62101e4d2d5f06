/*
 * Lists the presenter fields of EquipmentChoiceFragment for the Moxy presenter framework: a single
 * PresenterFieldBinder, built from a null value of the imported marker type.
 */
package by.dorrinix.ab.fragment.equipment_choice

import by.dorrinix.ab.fragment.car.CarFragmentStubM as EquipmentChoiceMarker
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `EquipmentChoiceFragment$$PresentersBinder`: PresenterBinder<EquipmentChoiceFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EquipmentChoiceFragment>> {
        val list = ArrayList<PresenterField<in EquipmentChoiceFragment>>(1)
        list.add(PresenterFieldBinder(null as EquipmentChoiceMarker?))
        return list
    }
}
