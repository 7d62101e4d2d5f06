/*
 * Moxy binder for ReviewsFilterArrayDependFragment whose getPresenterFields returns exactly one
 * presenter field.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ReviewsFilterArrayDependFragment$$PresentersBinder` : PresenterBinder<ReviewsFilterArrayDependFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ReviewsFilterArrayDependFragment>> = ArrayList<PresenterField<in ReviewsFilterArrayDependFragment>>(1).apply {
        // Casting null selects the PresenterFieldBinder constructor that takes a
        // ReviewsFilterArrayDependPresentersBinder.
        add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterArrayDependPresentersBinder?))
    }

}
