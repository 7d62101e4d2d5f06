package by.dorrinix.ab.activity.review_listing

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import stubs.Server

/** The reviews list shows the stand-in's published reviews. */
@RunWith(RobolectricTestRunner::class)
class ReviewListingTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listShowsTheStandInsReviews() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // The application reads its domain setting as it starts: start it again with the setting in place.
        GlobalContext.stopKoin()
        app.onCreate()
        // Every device has an Android id (the app's device header is made from it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f0c1e2d3b4a6978")
        // Firebase's session client finds no bound service under Robolectric and throws on its own
        // thread, which ends the JVM; any other thread's uncaught error fails the test.
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) synchronized(uncaught) { uncaught += e }
        }
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        val recycler = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        val deadline = System.currentTimeMillis() + 15000
        while (texts(recycler).none { it == "Economical city car" } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val shown = texts(recycler)
        assertEquals(emptyList<Throwable>(), uncaught)
        // The three published reviews, newest first; the screen is tall enough for the first card.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertTrue(shown.toString(), shown.containsAll(listOf("anna", "Economical city car", "Small fuel consumption, easy to park, a little noisy at speed.")))
    }
}
