/*
 * Builds the list of presenter fields that Moxy binds for ProfileActivity.
 */
package by.dorrinix.ab.activity.profile

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Gives Moxy the single presenter field of ProfileActivity.
 */
class `ProfileActivity$$PresentersBinder` : PresenterBinder<ProfileActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ProfileActivity>> {
        val list = ArrayList<PresenterField<in ProfileActivity>>(1)
        // Passing a bare null needs the cast so that Kotlin picks the constructor taking a
        // ProfilePresentersBinder over the other overload.
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.ProfilePresentersBinder?))
        return list
    }
}
