/*
 * Supplies Moxy with the presenter fields of ReviewsFilterArraySearchFragment: a list sized for
 * one PresenterFieldBinder and holding one, cast to the fragment's field type.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewsFilterArraySearchFragment$$PresentersBinder` : PresenterBinder<ReviewsFilterArraySearchFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields(): List<PresenterField<in ReviewsFilterArraySearchFragment>> {
        // The screen's one presenter field.
        val list = ArrayList<PresenterField<in ReviewsFilterArraySearchFragment>>(1)
        // The typed null selects the constructor that takes
        // ReviewsFilterArraySearchPresentersBinder. The cast to the generic field type is
        // unchecked, which is why the method suppresses that warning.
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterArraySearchPresentersBinder?) as PresenterField<in ReviewsFilterArraySearchFragment>)
        return list
    }
}
