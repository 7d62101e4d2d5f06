/*
 * Gives Moxy the list of presenter fields to bind for the manufacturer option fragment. The list
 * holds a single PresenterFieldBinder, built here with a null argument.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car

import by.dorrinix.ab.fragment.car.CarFragmentStubN
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertsOptionCarManufacturerFragment$$PresentersBinder` :
    PresenterBinder<AdvertsOptionCarManufacturerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertsOptionCarManufacturerFragment>> = arrayListOf(
        PresenterFieldBinder(null as CarFragmentStubN?)
    )
}
