/*
 * Tells Moxy which presenter fields FirstStepCreatingReviewFragment has. The list holds exactly
 * one entry, a PresenterFieldBinder built from a null nested binder argument.
 */
package by.dorrinix.ab.activity.create_review.first_step

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FirstStepCreatingReviewFragment$$PresentersBinder` : PresenterBinder<FirstStepCreatingReviewFragment>() {

  override
  fun getPresenterFields(): MutableList<PresenterField<in FirstStepCreatingReviewFragment>> {
    val presenterBinders = ArrayList<PresenterField<in FirstStepCreatingReviewFragment>>(1)
	presenterBinders.add(PresenterFieldBinder(null as PresenterFieldBinder.FirstStepCreatingReviewPresentersBinder?))
	return presenterBinders
  }

}
