/*
 * Gives Moxy the list of presenter fields to inject into ReviewListingActivity: one
 * PresenterFieldBinder, built with a null argument.
 */
package by.dorrinix.ab.activity.review_listing

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewListingActivity$$PresentersBinder` : PresenterBinder<ReviewListingActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReviewListingActivity>> {
        val presenters: MutableList<PresenterField<in ReviewListingActivity>> =
            ArrayList<PresenterField<in ReviewListingActivity>>(1)
        presenters.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewListingPresentersBinder?))
        return presenters
    }
}
