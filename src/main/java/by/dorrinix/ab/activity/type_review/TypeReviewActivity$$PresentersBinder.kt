package by.dorrinix.ab.activity.type_review

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Registers TypeReviewActivity's one presenter field, written out by hand like the generated
 * binders beside it.
 */
class `TypeReviewActivity$$PresentersBinder` : PresenterBinder<TypeReviewActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TypeReviewActivity>> {
        return mutableListOf(PresenterFieldBinder(null as PresenterFieldBinder.TypeReviewPresentersBinder?))
    }
}
