/*
 * Returns a one-element list holding a PresenterFieldBinder, the list the Moxy PresenterBinder
 * base walks to inject AdvertCreationCarFragment's presenter field.
 */
package by.dorrinix.ab.fragment.car

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertCreationCarFragment$$PresentersBinder` : PresenterBinder<AdvertCreationCarFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdvertCreationCarFragment>> {
        val list = ArrayList<PresenterField<in AdvertCreationCarFragment>>(1)
        list.add(PresenterFieldBinder())
        return list
    }
}
