package by.dorrinix.ab.activity.favorites.search

import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Saved searches: the favourites' searches tab lists the searches the user saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FavoriteSearchesTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun searchesTabListsTheSavedSearches() {
        // The seeded user anna saved a search for BMW.
        StandInApplication.signIn()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<com.google.android.material.tabs.TabLayout>(by.dorrinix.advert.R.id.favoritesTabs).getTabAt(1)!!.select()
        idleUntil { false }
        println("TEXTS " + texts(favorites.window.decorView))
        assertTrue(idleUntil { texts(favorites.window.decorView).any { "BMW" in it } })
    }
}
