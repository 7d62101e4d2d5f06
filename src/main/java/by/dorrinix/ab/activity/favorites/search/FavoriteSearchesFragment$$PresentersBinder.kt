/*
 * Gives Moxy the fragment's presenter fields as a one-item list holding a PresenterFieldBinder
 * built with a null argument.
 */
package by.dorrinix.ab.activity.favorites.search

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FavoriteSearchesFragment$$PresentersBinder` :
    PresenterBinder<FavoriteSearchesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteSearchesFragment>> {
        return mutableListOf(PresenterFieldBinder(null as PresenterFieldBinder.FavoriteSearchesPresentersBinder?))
    }
}
