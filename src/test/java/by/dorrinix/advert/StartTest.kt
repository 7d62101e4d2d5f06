package by.dorrinix.advert

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
import java.time.Duration

/**
 * The start: the launcher (the splash screen) opens the adverts list and closes, and the list shows
 * the adverts that the backend stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class StartTest {
    @After
    fun tearDown() {
        // Closing the server and stopping Koin after each test lets the next test's application
        // start both afresh.
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun launcherOpensTheAdvertsList() {
        val app = RuntimeEnvironment.getApplication()
        // single() fails the test if the manifest declares no launcher activity or more than one.
        val launcher = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>).setup().get()
        // idleFor runs the posts due within one simulated second without sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("by.dorrinix.ab.activity.adverts.AdvertsActivity", next.component!!.className)
        assertTrue(splash.isFinishing)

        @Suppress("UNCHECKED_CAST")
        val adverts = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // Each of up to 50 rounds sleeps 100 ms of real time for work off the main thread and
        // moves the looper on 100 ms; once Minsk shows, the remaining rounds do nothing.
        repeat(50) {
            if ("Minsk" !in texts(adverts.window.decorView)) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        val shown = texts(adverts.window.decorView)
        // The failure message is the list of texts, so a failing run shows what was on screen.
        assertTrue(shown.toString(), "Minsk" in shown && shown.any { it.startsWith("BMW X5") } && shown.any { it.endsWith("BYN") })
    }
}
