package by.dorrinix.ab.activity.create_review

import android.view.View
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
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
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** Writing a review: the reviews list's create item opens the editor at its car step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CreateReviewTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun carStepChecksTheCarAndTakesTheAdvertsCar() {
        StandInApplication.signIn()
        val list = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_review))
        val editor = Robolectric.buildActivity(CreateReviewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val content = editor.findViewById<View>(R.id.fragmentContainer)
        // The car step offers the car of the user's advert.
        assertTrue(idleUntil { texts(content).contains("Yes, this is my car") })

        // Going on with no car picked flags the make.
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { texts(content).contains("Choose the make") })

        // The advert's car fills the step, which then goes on to the photos.
        content.findViewById<View>(R.id.car_apply).performClick()
        assertTrue(idleUntil { !texts(content).contains("Choose the make") })
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertEquals(CreateReviewStep.PHOTOS, editor.presenter.currentStep)
    }
}
