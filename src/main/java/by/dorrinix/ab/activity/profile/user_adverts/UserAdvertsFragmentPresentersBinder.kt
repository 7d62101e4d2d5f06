/*
 * Moxy binder for UserAdvertsFragment: getPresenterFields returns a one-element list holding a
 * PresenterFieldBinder built with a null argument.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import by.dorrinix.ab.activity.advert.PresenterFieldBinder

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UserAdvertsFragment$$PresentersBinder` : PresenterBinder<UserAdvertsFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in UserAdvertsFragment>> {
        // Capacity 1 matches the single presenter field added below.
        val presenters = ArrayList<PresenterField<in UserAdvertsFragment>>(1)
        val defaultButtonBinding = PresenterFieldBinder(null as PresenterFieldBinder.UserAdvertsPresentersBinder?)

        presenters.add(defaultButtonBinding)
        return presenters
    }
}
