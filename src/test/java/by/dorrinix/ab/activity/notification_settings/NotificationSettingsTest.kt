/*
 * Tests the notification settings screen reached from the saved-searches tab of FavoritesActivity.
 * Each test signs in, selects tab 1, waits for the settings button and builds
 * NotificationSettingsActivity from the intent the button starts. One test picks a period and
 * hands the result back to favourites by hand. savedPeriod then confirms the server kept the
 * period: it opens a fresh favourites screen and reads the NotificationSettings2 parcel passed as
 * the SETTINGS extra. The other test toggles push with system notifications disabled and expects
 * the prompt screen.
 */
package by.dorrinix.ab.activity.notification_settings

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import settings.NotificationSettings2
import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment
import by.dorrinix.ab.activity.notifications.NotificationsForUserFiltersActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import com.google.android.material.tabs.TabLayout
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

/** Notification settings: the saved searches' settings button opens them, with their channels and period. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NotificationSettingsTest {
    @After
    fun tearDown() {
        // Both steps run after every test so that no server or global Koin context is left for the
        // next one.
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun settingsOpenFromTheSavedSearches() {
        StandInApplication.signIn()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        // The button is bound only once the saved searches have loaded, so the wait is for it to
        // be non-null.
        assertTrue(idleUntil { favorites.findViewById<View>(R.id.setNotificationsButton) != null })
        favorites.findViewById<View>(R.id.setNotificationsButton).performClick()
        val opened = shadowOf(favorites).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, opened.component!!.className)
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, opened).setup().get()
        // The channel names and the period heading all show once the settings have been read from
        // the intent and laid out.
        assertTrue(idleUntil { texts(settings.window.decorView).containsAll(listOf("Push", "E-mail", "How often to notify")) })

        // anna's saved period is daily; she picks "At once", and the saved searches send it to the server.
        val list = settings.findViewById<RecyclerView>(R.id.settings_list)
        // The period rows sit at the end of the list. Scrolling to the last adapter position binds
        // them, so their texts can be found among the children.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(idleUntil { texts(list).containsAll(listOf("At once", "Once a day")) })
        (0 until list.childCount).map { list.getChildAt(it) }.first { "At once" in texts(it) }.performClick()
        // After back, the settings screen's result intent is read from its shadow. receiveResult
        // passes it to favourites with RESULT_OK, because separately built activities get no
        // result otherwise.
        settings.onBackPressed()
        shadowOf(favorites).receiveResult(opened, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        val searches = favorites.supportFragmentManager.fragments.filterIsInstance<FavoriteSearchesFragment>().single()
        // The presenter must first show one selected channel with value "instant". The server's
        // copy is then checked through savedPeriod.
        assertTrue(idleUntil { searches.presenter.filters?.settings?.otherChannels?.any { it.selected && it.value == "instant" } == true })
        // A null here means the fresh screen's settings button never appeared.
        assertEquals("instant", savedPeriod())
    }

    @Test
    fun pushSwitchedOnAsksForThePhonesNotificationsWhenTheyAreOff() {
        StandInApplication.signIn()
        // The shadow notification manager reports notifications as disabled for the rest of the
        // test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        assertTrue(idleUntil { favorites.findViewById<View>(R.id.setNotificationsButton) != null })
        favorites.findViewById<View>(R.id.setNotificationsButton).performClick()
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, shadowOf(favorites).nextStartedActivity).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.settings_list)
        // pushSwitch() finds the row again on every call, so each click reaches the view bound
        // after the previous toggle. first() throws if no child has the text.
        fun pushSwitch() = (0 until list.childCount).map { list.getChildAt(it) }.first { "Push" in texts(it) }.findViewById<View>(R.id.channel_switcher)
        assertTrue(idleUntil { "Push" in texts(list) })
        // anna's push is on: she turns it off, then on again while the phone's notifications are off.
        pushSwitch().performClick()
        // Draining the main looper settles the switch-off before the second click, so that click
        // turns push on.
        shadowOf(Looper.getMainLooper()).idle()
        pushSwitch().performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        assertTrue(idleUntil { shadowOf(settings).peekNextStartedActivity() != null })
        assertEquals(NotificationsForUserFiltersActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** The period that a freshly opened favourites screen hands to the settings, as the server gives it. */
    private fun savedPeriod(): String? {
        val again = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        again.findViewById<TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        // This returns null instead of failing, so the caller's assertEquals reports the missing
        // period.
        if (!idleUntil { again.findViewById<View>(R.id.setNotificationsButton) != null }) return null
        again.findViewById<View>(R.id.setNotificationsButton).performClick()
        // The settings are read from the started intent's extra without building the settings
        // screen. The !! fails the test if the SETTINGS extra is absent.
        val settings = shadowOf(again).nextStartedActivity.getParcelableExtra<NotificationSettings2>("SETTINGS")!!
        // single() throws unless exactly one channel is selected.
        return settings.otherChannels.single { it.selected }.value
    }
}
