package by.dorrinix.advert.activity

import android.widget.TextView
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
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

/** Forced update: a call that the server answers 501 opens the update screen with the server's message, which leads to the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class UpdateAppTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun answer501OpensTheUpdateScreen() {
        StandInApplication.server.retire("Update the app to go on")
        Robolectric.buildActivity(AdvertsActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // Each round pops the queue, and ?: started keeps the last intent found when a round finds
        // none.
        assertTrue(idleUntil { started = app.nextStartedActivity ?: started; started?.component?.className == UpdateAppActivity::class.java.name })
        val update = Robolectric.buildActivity(UpdateAppActivity::class.java, started).setup().get()
        // Comparing with a one-item list checks that the message is shown exactly once.
        assertEquals(listOf("Update the app to go on"), texts(update.window.decorView).filter { it.startsWith("Update the app") })
        // "Update" opens the app's store page.
        update.updateButtonLazy.performClick()
        // Only the action is checked, not the page it targets.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(update).nextStartedActivity.action)
    }
}
