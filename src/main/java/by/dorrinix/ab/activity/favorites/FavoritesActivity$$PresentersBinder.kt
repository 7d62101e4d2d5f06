/*
 * Supplies Moxy with the presenter fields of FavoritesActivity: a single PresenterFieldBinder,
 * built from a null FavoritesPresentersBinder argument.
 */
package by.dorrinix.ab.activity.favorites

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FavoritesActivity$$PresentersBinder` : PresenterBinder<FavoritesActivity>() {
    override fun getPresenterFields(): MutableList<out PresenterField<in FavoritesActivity>>  =
        mutableListOf(
            PresenterFieldBinder(null as PresenterFieldBinder.FavoritesPresentersBinder?),
        )
}
