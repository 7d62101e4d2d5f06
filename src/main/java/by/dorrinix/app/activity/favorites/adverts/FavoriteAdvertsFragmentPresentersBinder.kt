/*
 * Tells Moxy which presenter fields to inject into FavoriteAdvertsFragment: a list with one
 * PresenterFieldBinder, built from a null argument.
 */
package by.dorrinix.app.activity.favorites.adverts

import by.dorrinix.ab.activity.advert.PresenterFieldBinder

import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `FavoriteAdvertsFragment$$PresentersBinder` :
    PresenterBinder<FavoriteAdvertsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FavoriteAdvertsFragment>> {
        val fields = ArrayList<PresenterField<in FavoriteAdvertsFragment>>(1)
        fields.add(PresenterFieldBinder(null as PresenterFieldBinder.FavoriteAdvertsPresentersBinder?))
        return fields
    }
}
