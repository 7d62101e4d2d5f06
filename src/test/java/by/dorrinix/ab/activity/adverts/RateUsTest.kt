package by.dorrinix.ab.activity.adverts

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.activity.SendAppReviewActivity
import by.dorrinix.core.common.widget.RatingBar
import by.dorrinix.core.review.RateUsPreferences
import by.dorrinix.core.review.ReviewModule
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

/** Rate us: the tenth launch offers the rate dialog; three stars lead to the feedback screen, whose text reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RateUsTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun threeStarsLeadToTheFeedbackThatReachesTheStandIn() {
        // Eight launches counted, then the ninth and the tenth.
        ReviewModule.getPreferences().preferences.edit().putInt("APP_LAUNCHED", 8).putBoolean("IS_SHOWED", false).commit()
        RateUsPreferences.onAppLaunched()
        assertEquals(null, Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag("RateUsDialog"))
        RateUsPreferences.onAppLaunched()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        val dialog = (adverts.supportFragmentManager.findFragmentByTag("RateUsDialog") as DialogFragment).requireDialog()
        dialog.findViewById<RatingBar>(R.id.ratebarView).updateRating(3)
        dialog.findViewById<View>(R.id.nowView).performClick()
        assertTrue(ReviewModule.getPreferences().preferences.getBoolean("IS_SHOWED", false))

        val intent = shadowOf(adverts).nextStartedActivity
        val feedback = Robolectric.buildActivity(SendAppReviewActivity::class.java, intent).setup().get()
        feedback.findViewById<EditText>(R.id.reviewTextView).setText("The filters are hard to find.")
        feedback.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(idleUntil { feedback.isFinishing })
        val sent = StandInApplication.server.sent("app_reviews")
        val review = sent.single() as Map<*, *>
        assertEquals("3", review["rate"].toString().removeSuffix(".0"))
        assertTrue(review["text"].toString().startsWith("The filters are hard to find.\n"))
    }
}
