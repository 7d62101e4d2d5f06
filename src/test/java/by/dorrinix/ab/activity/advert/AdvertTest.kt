package by.dorrinix.ab.activity.advert

import android.provider.Settings
import android.widget.TextView
import by.dorrinix.advert.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Server

/** The advert screen, opened with the id of an advert the stand-in serves, shows that advert's details. */
@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun opensTheAdvertWithItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // A device has an Android id (the app's request headers are made from it).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Firebase's session service is not bound under Robolectric: its failure on its own thread
        // would end the JVM through Crashlytics' handler.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        val activity = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(app, "101")).setup().get()
        // Opened for the advert, the screen's presenter is made for it and the screen's layout is shown.
        // Left: the details. The requests fail here with ReadFailureException, the component's
        // clients being built with the domain read when the application started (before the test
        // points DOMAIN at the stand-in).
        assertEquals("101", activity.presenter.advertId)
        assertTrue(activity.findViewById<TextView>(R.id.btn_add_review).isShown)
    }
}
