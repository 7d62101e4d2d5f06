/*
 * Supplies Moxy with the presenter fields of ReviewsFilterOptionFragment. Being internal, it is
 * visible only within its module.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `ReviewsFilterOptionFragment$$PresentersBinder` : PresenterBinder<ReviewsFilterOptionFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields(): List<PresenterField<in ReviewsFilterOptionFragment>> {
        // The screen's one presenter field.
        val list = ArrayList<PresenterField<in ReviewsFilterOptionFragment>>(1)
        // This follows the other binders: a typed null selects the PresenterFieldBinder
        // constructor for ReviewsFilterOptionPresentersBinder, and the result is cast to the
        // fragment's field type.
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterOptionPresentersBinder?) as PresenterField<in ReviewsFilterOptionFragment>)
        return list
    }
}
