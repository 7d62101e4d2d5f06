package by.dorrinix.ab.activity.review_listing

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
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
import org.robolectric.Shadows.shadowOf
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import org.robolectric.annotation.Config

/** The reviews list shows the stand-in's published reviews. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ReviewListingTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun listShowsTheStandInsReviews() {
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { texts(recycler).contains("Economical city car") }
        val shown = texts(recycler)
        // The three published reviews, newest first; the screen is tall enough for the first card.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertTrue(shown.toString(), shown.containsAll(listOf("anna", "Economical city car", "Small fuel consumption, easy to park, a little noisy at speed.")))

        // A tap on the first card opens its details.
        recycler.getChildAt(0).findViewById<View>(R.id.root).performClick()
        var opened: Intent? = null
        idleUntil { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ReviewDetailsActivity::class.java.name, opened?.component?.className)
        val details = Robolectric.buildActivity(ReviewDetailsActivity::class.java, opened).setup().get()
        val content = details.findViewById<View>(android.R.id.content)
        idleUntil { texts(content).contains("Economical city car") }
        println(texts(content))
    }
}
