/*
 * Supplies Moxy with the presenter fields to bind into CarLocationActivity, here a one-element
 * list holding a PresenterFieldBinder.
 */
package by.dorrinix.ab.activity.location_site

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CarLocationActivity$$PresentersBinder` : PresenterBinder<CarLocationActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CarLocationActivity>> {
        return mutableListOf(PresenterFieldBinder(null as PresenterFieldBinder.CarLocationPresentersBinder?))
    }
}
