/*
 * Moxy presenter binder for ReviewDetailsActivity. getPresenterFields returns a one-element list
 * whose PresenterFieldBinder, built from a null argument, describes the injected presenter field.
 */
package by.dorrinix.ab.activity.review

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ReviewDetailsActivity$$PresentersBinder` : PresenterBinder<ReviewDetailsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewDetailsActivity>> {
        return ArrayList<PresenterField<in ReviewDetailsActivity>>(1).apply {
            add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewDetailsPresentersBinder?))
        }
    }
}
