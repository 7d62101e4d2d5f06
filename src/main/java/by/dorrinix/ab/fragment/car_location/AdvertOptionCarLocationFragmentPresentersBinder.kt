/*
 * Tells Moxy the fragment's presenter fields by returning a new one-item list holding a
 * PresenterFieldBinder built with 0.
 */
package by.dorrinix.ab.fragment.car_location

import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `AdvertOptionCarLocationFragment$$PresentersBinder` : PresenterBinder<AdvertOptionCarLocationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdvertOptionCarLocationFragment>> =
        mutableListOf(PresenterFieldBinder(0))
}
