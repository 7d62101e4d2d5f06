/*
 * Supplies the presenter fields for ReviewsFilterObjectFragment. Each call to getPresenterFields
 * builds a new list of capacity one and adds a single PresenterFieldBinder, created with a null
 * ReviewsFilterObjectPresentersBinder argument.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`

import by.dorrinix.advert.AdvertPlaceholder
import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewsFilterObjectFragment$$PresentersBinder`() : PresenterBinder<ReviewsFilterObjectFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewsFilterObjectFragment>> {
        val bindings: MutableList<PresenterField<in ReviewsFilterObjectFragment>> = ArrayList<PresenterField<in ReviewsFilterObjectFragment>>(1)
        bindings.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterObjectPresentersBinder?))
        return bindings
    }
}
