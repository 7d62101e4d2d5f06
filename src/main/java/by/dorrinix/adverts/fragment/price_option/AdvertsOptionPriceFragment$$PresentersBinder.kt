/*
 * Supplies Moxy with one presenter field for AdvertsOptionPriceFragment, built by
 * PresenterFieldBinder from a null CarFragmentStubP reference.
 */
package by.dorrinix.adverts.fragment.price_option

import by.dorrinix.ab.fragment.car.CarFragmentStubP
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertsOptionPriceFragment$$PresentersBinder`: PresenterBinder<AdvertsOptionPriceFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertsOptionPriceFragment>> {
        val presenterBinder = PresenterFieldBinder(null as CarFragmentStubP?)
        return listOf(presenterBinder)
    }
}
