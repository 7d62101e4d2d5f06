/*
 * Supplies Moxy with the presenter fields to bind on the car model activity, here a one-item list
 * holding a PresenterFieldBinder built from a null argument.
 */
package by.dorrinix.ab.activity.creation_car_model

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertCreationCarModelActivity$$PresentersBinder` :
    PresenterBinder<AdvertCreationCarModelActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertCreationCarModelActivity>> =
        ArrayList<PresenterField<in AdvertCreationCarModelActivity>>(1).apply {
            add(PresenterFieldBinder(null as PresenterFieldBinder.AdvertCreationCarModelPresentersBinder?))
        }
}
