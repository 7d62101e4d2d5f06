/*
 * Gives Moxy the presenter fields of AdvertsOptionRangeFragment. getPresenterFields returns a
 * one-element list holding a PresenterFieldBinder built from a null CarFragmentStubO.
 */
package by.dorrinix.adverts.fragment.range_option

import by.dorrinix.ab.fragment.car.CarFragmentStubO
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `AdvertsOptionRangeFragment$$PresentersBinder`(
) : PresenterBinder<AdvertsOptionRangeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertsOptionRangeFragment>> {
        val list = ArrayList<PresenterField<in AdvertsOptionRangeFragment>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStubO?))
        return list
    }

}
