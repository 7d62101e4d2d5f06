/*
 * Gives Moxy the presenter fields of AdvertsActivity: a list sized for one entry, holding one
 * PresenterFieldBinder built with 1.
 */
package by.dorrinix.ab.activity.adverts

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertsActivity$$PresentersBinder` : PresenterBinder<AdvertsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AdvertsActivity>> {
        val list = ArrayList<PresenterField<in AdvertsActivity>>(1)
        list.add(PresenterFieldBinder(1))
        return list
    }
}
