package by.dorrinix.ab.activity.favorites

import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourites: a signed-in user's tab of favourite adverts lists the adverts the user bookmarked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FavoritesTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun favouritesListTheBookmarkedAdverts() {
        // The seeded user anna bookmarked advert 102.
        StandInApplication.signIn()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, recycler.adapter!!.itemCount)
    }
}
