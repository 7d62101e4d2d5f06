/*
 * Tells Moxy which presenter fields CreateReviewActivity has: one PresenterFieldBinder, built with
 * a null CreateReviewPresentersBinder.
 */
package by.dorrinix.ab.activity.create_review

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CreateReviewActivity$$PresentersBinder` : PresenterBinder<CreateReviewActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CreateReviewActivity>> =
        mutableListOf<PresenterField<in CreateReviewActivity>>().apply {
            add(PresenterFieldBinder(null as PresenterFieldBinder.CreateReviewPresentersBinder?))
        }
}
