/*
 * Supplies Moxy with the presenter fields of AdvertsOptionCarModelsFragment as a one-item list.
 * That item is a PresenterFieldBinder built from a null value cast to the aliased tag type.
 */
package by.dorrinix.adverts.fragment.option_car

import moxy.PresenterBinder
import moxy.presenter.PresenterField
import by.dorrinix.ab.fragment.car.CarFragmentStubE as OptionCarModelsFieldTag
import by.dorrinix.ab.fragment.car.PresenterFieldBinder

class `AdvertsOptionCarModelsFragment$$PresentersBinder`
    : PresenterBinder<AdvertsOptionCarModelsFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in AdvertsOptionCarModelsFragment>> = mutableListOf(
		PresenterFieldBinder(null as OptionCarModelsFieldTag?)
	)
}
