/*
 * Supplies Moxy with this fragment's presenter fields: a single PresenterFieldBinder built from a
 * null ReviewsFilterArrayPresentersBinder.
 */
package by.dorrinix.ab.activity.reviews_filter.array

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewsFilterArrayFragment$$PresentersBinder`: PresenterBinder<ReviewsFilterArrayFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewsFilterArrayFragment>> {
        return mutableListOf(PresenterFieldBinder(null as PresenterFieldBinder.ReviewsFilterArrayPresentersBinder?))
    }
}
