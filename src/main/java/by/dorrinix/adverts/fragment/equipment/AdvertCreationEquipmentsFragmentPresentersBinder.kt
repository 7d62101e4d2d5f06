/*
 * Moxy presenter binder for AdvertCreationEquipmentsFragment. getPresenterFields returns a new
 * mutable list holding one PresenterFieldBinder, built with a null PresenterFieldKind.
 */
package by.dorrinix.adverts.fragment.equipment

import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import by.dorrinix.ab.fragment.car.CarFragmentStubB as PresenterFieldKind
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertCreationEquipmentsFragment$$PresentersBinder` :
    PresenterBinder<AdvertCreationEquipmentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdvertCreationEquipmentsFragment>> {
        return arrayListOf<PresenterField<in AdvertCreationEquipmentsFragment>>(
            PresenterFieldBinder(null as PresenterFieldKind?)
        )
    }
}
