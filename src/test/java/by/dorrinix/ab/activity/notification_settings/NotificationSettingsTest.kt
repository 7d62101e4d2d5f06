package by.dorrinix.ab.activity.notification_settings

import android.view.View
import by.dorrinix.ab.activity.favorites.FavoritesActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notification settings: the saved searches' settings button opens them, with their channels and period. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NotificationSettingsTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun settingsOpenFromTheSavedSearches() {
        StandInApplication.signIn()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        favorites.findViewById<TabLayout>(R.id.favoritesTabs).getTabAt(1)!!.select()
        assertTrue(idleUntil { favorites.findViewById<View>(R.id.setNotificationsButton) != null })
        favorites.findViewById<View>(R.id.setNotificationsButton).performClick()
        val opened = shadowOf(favorites).nextStartedActivity
        assertEquals(NotificationSettingsActivity::class.java.name, opened.component!!.className)
        val settings = Robolectric.buildActivity(NotificationSettingsActivity::class.java, opened).setup().get()
        assertTrue(idleUntil { texts(settings.window.decorView).containsAll(listOf("Push", "E-mail", "How often to notify")) })
    }
}
