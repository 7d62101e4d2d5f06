/*
 * Moxy's binder that lists the photo creation fragment's single presenter field.
 */
package by.dorrinix.adverts.fragment.creation_photo

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreationPhotosFragment$$PresentersBinder` : PresenterBinder<CreationPhotosFragment>() {
    override fun getPresenterFields(): List<PresenterField<in CreationPhotosFragment>> {
        val list = ArrayList<PresenterField<in CreationPhotosFragment>>(1)
        // The field is built with a null ToStringHelper, and the list's capacity of 1 holds just
        // that field.
        list.add(PresenterFieldBinder(null as ToStringHelper?))
        return list
    }
}
