/*
 * Provides Moxy's presenter binder for EquipmentMultipleChoiceActivity, returning a one-element
 * list that holds a PresenterFieldBinder built from a null EquipmentMultipleChoicePresentersBinder
 * reference.
 */
package by.dorrinix.ab.activity.equipment_multiple

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EquipmentMultipleChoiceActivity$$PresentersBinder` : PresenterBinder<EquipmentMultipleChoiceActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EquipmentMultipleChoiceActivity>> {
        return arrayListOf(PresenterFieldBinder(null as PresenterFieldBinder.EquipmentMultipleChoicePresentersBinder?))
    }
}
