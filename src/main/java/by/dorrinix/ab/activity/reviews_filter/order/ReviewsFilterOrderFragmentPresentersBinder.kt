/*
 * Supplies Moxy with the presenter fields to inject into ReviewsFilterOrderFragment. The list
 * holds exactly one PresenterFieldBinder, built from a null argument cast to the nested
 * ReviewsFilterOrderPresentersBinder type and then cast to the fragment's PresenterField type,
 * which is why the unchecked-cast warning is suppressed.
 */
package by.dorrinix.ab.activity.reviews_filter.order

import by.dorrinix.advert.AdvertPlaceholder
import by.dorrinix.ab.activity.advert.PresenterFieldBinder

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewsFilterOrderFragment$$PresentersBinder` : PresenterBinder<ReviewsFilterOrderFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields() : List<PresenterField<in ReviewsFilterOrderFragment>> {
        val list = ArrayList<PresenterField<in ReviewsFilterOrderFragment>>(1)
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterOrderPresentersBinder?) as PresenterField<in ReviewsFilterOrderFragment>)
        return list
    }
}
