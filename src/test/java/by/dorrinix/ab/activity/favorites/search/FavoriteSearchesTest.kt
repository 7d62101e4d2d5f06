package by.dorrinix.ab.activity.favorites.search

import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saved searches: the favourites' searches tab lists the user's saved searches, and one tapped opens the adverts it finds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FavoriteSearchesTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun notifySwitchOffKeepsThePeriodAndTheHeaderNamesTheChoice() {
        StandInApplication.signIn()
        val favorites = openSearches()
        // anna's searches notify once a day by push: the header names them as the settings do.
        assertTrue(idleUntil { texts(favorites.window.decorView).containsAll(listOf("Receive once a day", "Push")) })
        favorites.findViewById<View>(R.id.notificationsEnabledCheck).performClick()
        val searches = favorites.supportFragmentManager.fragments.filterIsInstance<FavoriteSearchesFragment>().single()
        assertTrue(idleUntil { searches.presenter.filters?.settings?.isEnabled == false })
        // A fresh screen reads it back from the server: no channel, the switch off, the period kept.
        val again = openSearches()
        assertTrue(idleUntil { again.findViewById<View>(R.id.notificationsEnabledCheck) != null })
        assertEquals(false, again.findViewById<SwitchCompat>(R.id.notificationsEnabledCheck).isChecked)
        val settings = again.supportFragmentManager.fragments.filterIsInstance<FavoriteSearchesFragment>().single().presenter.filters!!.settings
        assertEquals("daily", settings.otherChannels.single { it.selected }.value)
    }

    private fun openSearches(): FavoritesActivity {
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<com.google.android.material.tabs.TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        return favorites
    }

    @Test
    fun savedSearchTappedShowsItsAdverts() {
        // The seeded user anna saved a search for BMW.
        StandInApplication.signIn()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<com.google.android.material.tabs.TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        assertTrue(idleUntil { "BMW" in texts(favorites.window.decorView) })
        favorites.findViewById<RecyclerView>(R.id.user_filter_recycler).getChildAt(1).performClick()
        val opened = shadowOf(favorites).nextStartedActivity
        assertEquals(AdvertsActivity::class.java.name, opened.component!!.className)
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java, opened).setup().get()
        // The list applies the saved search: anna's BMW search finds two of the five active adverts.
        assertTrue(idleUntil { "2 adverts" in texts(adverts.window.decorView) })

        // A long press chooses the search and the action mode's delete removes it on the server.
        favorites.findViewById<RecyclerView>(R.id.user_filter_recycler).getChildAt(1).performLongClick()
        val searches = favorites.supportFragmentManager.fragments.filterIsInstance<FavoriteSearchesFragment>().single()
        searches.actionMode!!.menu.performIdentifierAction(R.id.menu_delete_filters, 0)
        assertTrue(idleUntil { "BMW" !in texts(favorites.window.decorView) })
        val again = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        again.findViewById<com.google.android.material.tabs.TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        assertTrue(idleUntil { searches.presenter.filters != null && again.findViewById<View>(R.id.setNotificationsButton) != null })
        assertTrue(texts(again.window.decorView).toString(), "BMW" !in texts(again.window.decorView))
    }
}
