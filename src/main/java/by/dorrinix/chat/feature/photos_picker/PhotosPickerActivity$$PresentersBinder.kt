/*
 * Moxy asks this binder for PhotosPickerActivity's presenter fields, and it returns a list with
 * exactly one entry: a PresenterFieldBinder built with a null CarFragmentStubL.
 */
package by.dorrinix.chat.feature.photos_picker

import by.dorrinix.ab.fragment.car.CarFragmentStubL
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PhotosPickerActivity$$PresentersBinder` : PresenterBinder<PhotosPickerActivity>() {
    override fun getPresenterFields(): List<PresenterField<in PhotosPickerActivity>> {
        val list = ArrayList<PresenterField<in PhotosPickerActivity>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStubL?))
        return list
    }
}
