/*
 * Supplies Moxy with the presenter fields of ReviewsFilterActivity, which Moxy reads to attach
 * presenters to the screen; the list holds a single PresenterFieldBinder.
 */
package by.dorrinix.ab.activity.reviews_filter

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewsFilterActivity$$PresentersBinder` : PresenterBinder<ReviewsFilterActivity>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields(): List<PresenterField<in ReviewsFilterActivity>> {
        // The screen's one presenter field.
        val list = ArrayList<PresenterField<in ReviewsFilterActivity>>(1)
        // The typed null makes the call resolve to the PresenterFieldBinder constructor that takes
        // the nested ReviewsFilterPresentersBinder type.
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterPresentersBinder?) as PresenterField<in ReviewsFilterActivity>)
        return list
    }
}
