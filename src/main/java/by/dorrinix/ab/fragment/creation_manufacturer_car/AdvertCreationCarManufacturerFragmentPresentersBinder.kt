/*
 * Gives Moxy the fragment's presenter fields as a single PresenterFieldBinder built with a null
 * argument.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car

import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertCreationCarManufacturerFragment$$PresentersBinder` :
    PresenterBinder<AdvertCreationCarManufacturerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdvertCreationCarManufacturerFragment>> {
        return mutableListOf(PresenterFieldBinder(null as Any?))
    }
}
