/*
 * Supplies Moxy with the fragment's presenter fields: a single PresenterFieldBinder, created with
 * a null typed argument, which binds the presenter to ThirdStepCreatingReviewFragment.
 */
package by.dorrinix.ab.activity.create_review.third_step

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ThirdStepCreatingReviewFragment$$PresentersBinder` :
    PresenterBinder<ThirdStepCreatingReviewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ThirdStepCreatingReviewFragment>> {
        return mutableListOf(PresenterFieldBinder(null as PresenterFieldBinder.ThirdStepCreatingReviewPresentersBinder?))
    }
}
