/*
 * Supplies Moxy with the presenter fields of GenerationOptionSelectionFragment. getPresenterFields
 * returns a one-element list holding a PresenterFieldBinder built from a null CarFragmentStub.
 */
package by.dorrinix.ab.fragment.generation_option

import by.dorrinix.ab.fragment.car.CarFragmentStubJ as CarFragmentStub
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GenerationOptionSelectionFragment$$PresentersBinder` :
    PresenterBinder<GenerationOptionSelectionFragment>() {

    override fun getPresenterFields(): List<PresenterField<in GenerationOptionSelectionFragment>> {
        val list = ArrayList<PresenterField<in GenerationOptionSelectionFragment>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStub?))
        return list
    }

}
