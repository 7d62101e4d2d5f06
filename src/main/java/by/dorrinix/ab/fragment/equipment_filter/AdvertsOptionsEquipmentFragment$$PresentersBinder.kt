/*
 * Lists the presenter fields of AdvertsOptionsEquipmentFragment for the Moxy presenter framework:
 * a single PresenterFieldBinder, built from a null value of the imported marker type.
 */
package by.dorrinix.ab.fragment.equipment_filter

import by.dorrinix.ab.fragment.car.CarFragmentStubF as EquipmentFilterMarker
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `AdvertsOptionsEquipmentFragment$$PresentersBinder`: PresenterBinder<AdvertsOptionsEquipmentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdvertsOptionsEquipmentFragment>> {
        val list = ArrayList<PresenterField<in AdvertsOptionsEquipmentFragment>>(1)
        list.add(PresenterFieldBinder(null as EquipmentFilterMarker?))
        return list
    }
}
