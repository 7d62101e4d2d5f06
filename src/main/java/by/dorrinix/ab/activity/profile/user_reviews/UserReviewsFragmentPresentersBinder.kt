/*
 * Gives Moxy the presenter fields to inject into UserReviewsFragment: a single
 * PresenterFieldBinder, built with a null UserReviewsPresentersBinder, in a list sized for one
 * entry.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import by.dorrinix.ab.activity.advert.PresenterFieldBinder

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `UserReviewsFragment$$PresentersBinder` : PresenterBinder<UserReviewsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in UserReviewsFragment>> {
        val list = ArrayList<PresenterField<in UserReviewsFragment>>(1)
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.UserReviewsPresentersBinder?))
        return list
    }
}
