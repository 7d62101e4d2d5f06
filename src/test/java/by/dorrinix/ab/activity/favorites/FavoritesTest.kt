/*
 * Drives the favourites screens under Robolectric against StandInApplication's server. Each test
 * signs in or not, builds every screen a click would start from the intent its shadow recorded,
 * and polls idleUntil until the awaited text or presenter state appears. One test bookmarks advert
 * 105, reaches favourites through the drawer, reorders them through the order screen's result and
 * removes advert 102. The others check the sign-in redirect, and the notify switch routing to
 * system settings when notifications are off.
 */
package by.dorrinix.ab.activity.favorites

import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.BookmarkAdvertsOrderActivity
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import by.dorrinix.ab.activity.notifications.NotificationsForUserFiltersActivity
import by.dorrinix.authentication.feature.social.OnlinerAuthenticationActivity
import com.google.android.material.tabs.TabLayout
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Favourites: an advert bookmarked on its screen joins the user's favourites, which the drawer opens, sort and remove; without an account they ask to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FavoritesTest {
    @After
    fun tearDown() {
        // This runs after every test, pass or fail. Stopping Koin clears the global context,
        // because starting Koin again while one is still running throws.
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun advertBookmarkedOnItsScreenIsInTheFavourites() {
        // The seeded user anna bookmarked advert 102 (BMW 3 Series); she bookmarks 105 (BMW X5) here.
        StandInApplication.signIn()
        // The advert id travels as a string. setup() takes the activity through create, start and
        // resume, so its views exist before the waits below.
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "105")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        // The bookmark button may be absent until the advert loads, hence the safe call. The
        // assertion fails if idleUntil reports that the condition never held.
        assertTrue(idleUntil { advert.findViewById<View>(R.id.button_bookmark)?.isShown == true })
        // The bookmarked flag appears only after the delayed answer. Each poll of the next wait
        // moves the main looper's clock 100 ms, so at least three polls pass before the 300 ms
        // hold ends.
        advert.findViewById<View>(R.id.button_bookmark).performClick()
        // The screen holds the answer 300 ms (on the main looper's clock) before it shows it.
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); advert.presenter.advert?.upEntity?.isBookmarked == true })

        // performIdentifierAction runs the drawer item's handler as a tap would. The started
        // activity is only recorded, so its intent is taken and built by hand.
        advert.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_favorites, 0)
        val opened = shadowOf(advert).nextStartedActivity
        assertEquals(FavoritesActivity::class.java.name, opened.component!!.className)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, opened).setup().get()
        // The recycler binds only the rows in view, so texts are collected into a set across
        // polls. The first title is seen before scrolling to position 3, the second after it.
        val shown = mutableSetOf<String>()
        idleUntil { shown += texts(favorites.window.decorView); "BMW X5, 2012" in shown }
        favorites.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(3)
        idleUntil { shown += texts(favorites.window.decorView); "BMW 3 Series, 2014" in shown }
        assertTrue(shown.toString(), shown.containsAll(listOf("BMW X5, 2012", "BMW 3 Series, 2014")))

        // The toolbar's order item opens the order screen with the list's options; the order chosen there reorders the list.
        val adverts = favorites.supportFragmentManager.fragments.filterIsInstance<FavoriteAdvertsFragment>().single()
        // The presenter's ids before reordering are 105 then 102. The chosen order must reverse
        // them.
        assertEquals(listOf("105", "102"), adverts.presenter.adverts.map { it.id })
        shadowOf(favorites).clickMenuItem(R.id.menu_favorites_order)
        // The order screen is started for a result, so its intent comes from
        // nextStartedActivityForResult.
        val order = shadowOf(favorites).nextStartedActivityForResult.intent
        val orderScreen = Robolectric.buildActivity(BookmarkAdvertsOrderActivity::class.java, order).setup().get()
        val rows = orderScreen.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { "Youngest first" in texts(rows) })
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Youngest first" in texts(it) }.findViewById<View>(R.id.view).performClick()
        // Without this hand delivery of the order screen's result code and intent, the favourites
        // never learn the chosen order and keep 105 first.
        shadowOf(favorites).receiveResult(order, shadowOf(orderScreen).resultCode, shadowOf(orderScreen).resultIntent)
        assertTrue(idleUntil { adverts.presenter.adverts.map { it.id } == listOf("102", "105") })
        favorites.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(1)

        // The bookmark icon of the row shown now (the 3 Series) removes it from the favourites.
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler)
        // icon() is re-evaluated on each poll because rows rebind. It returns the first bound
        // child that has a bookmark icon, or null.
        fun icon() = (0 until recycler.childCount).firstNotNullOfOrNull { recycler.getChildAt(it).findViewById<View>(R.id.bookmark_icon) }
        assertTrue(texts(recycler).toString(), idleUntil { icon() != null && "BMW 3 Series, 2014" in texts(recycler) })
        icon()!!.performClick()
        idleUntil { "BMW 3 Series, 2014" !in texts(favorites.window.decorView) }
        // A new FavoritesActivity loads from the server again, so the removal is checked against
        // stored state, not the old screen's list.
        val again = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val left = mutableSetOf<String>()
        // Besides the title of advert 105, the set must hold more than 20 texts before the wait
        // stops. Only then is the absence of advert 102's title asserted.
        idleUntil { again.findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(3); left += texts(again.window.decorView); "BMW X5, 2012" in left && left.size > 20 }
        assertTrue(left.toString(), "BMW X5, 2012" in left && "BMW 3 Series, 2014" !in left)
    }

    @Test
    fun favouritesWithoutAnAccountAskToSignIn() {
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        // Without a sign-in, setup already starts the sign-in screen. The favourites activity
        // stays alive, and it loads once the sign-in below happens.
        assertEquals(OnlinerAuthenticationActivity::class.java.name, shadowOf(favorites).nextStartedActivity.component!!.className)
        // Signed in on that screen, the favourites show anna's bookmark.
        StandInApplication.signIn()
        assertTrue(idleUntil { "BMW 3 Series, 2014" in texts(favorites.window.decorView) })
    }

    @Test
    fun savedSearchesNotifySwitchAsksForTheSystemSettingsWhileNotificationsAreOff() {
        StandInApplication.signIn()
        // The shadow notification manager reports notifications as disabled for the rest of the
        // test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        // Tab index 1 is the saved-searches tab.
        favorites.findViewById<TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        // anna's saved searches notify by push: she turns that off, then on again.
        fun switch() = favorites.findViewById<SwitchCompat>(R.id.notificationsEnabledCheck)
        // The switch is bound only after the searches load, so switch() may return null until
        // then.
        assertTrue(idleUntil { switch()?.isChecked == true })
        switch().performClick()
        assertTrue(idleUntil { switch()?.isChecked == false })
        // Turning the switch on while notifications are disabled starts the prompt screen, which
        // is checked next.
        switch().performClick()
        val opened = shadowOf(favorites).nextStartedActivity
        assertEquals(NotificationsForUserFiltersActivity::class.java.name, opened.component!!.className)
        val ask = Robolectric.buildActivity(NotificationsForUserFiltersActivity::class.java, opened).setup().get()
        ask.findViewById<View>(R.id.settingsButton).performClick()
        // The prompt's button is judged by the action of the intent it starts: the application
        // details page of system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(ask).nextStartedActivity.action)
    }
}
