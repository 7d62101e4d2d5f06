/*
 * Gives Moxy a one-element list holding a PresenterFieldBinder, through which AdvertActivity's
 * presenter field is bound.
 */
package by.dorrinix.ab.activity.advert

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertActivity$$PresentersBinder` : PresenterBinder<AdvertActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertActivity>> {
        val list = ArrayList<PresenterField<in AdvertActivity>>(1)
        list.add(PresenterFieldBinder())
        return list
    }
}
