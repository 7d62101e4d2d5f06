/*
 * Supplies Moxy with the presenter fields of AdvertsOptionCarFragment as a one-item list. That
 * item is a PresenterFieldBinder built from a null value cast to the aliased tag type.
 */
package by.dorrinix.adverts.fragment.option_car

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import by.dorrinix.ab.fragment.car.CarFragmentStubC as OptionCarFieldTag
import by.dorrinix.ab.fragment.car.PresenterFieldBinder

class `AdvertsOptionCarFragment$$PresentersBinder`
    : PresenterBinder<AdvertsOptionCarFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in AdvertsOptionCarFragment>> = mutableListOf(
		PresenterFieldBinder(null as OptionCarFieldTag?)
	)
}
