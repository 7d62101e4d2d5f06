/*
 * Drives the rate-us flow through the preferences that ReviewModule exposes. Tests write the
 * launch count and shown flag directly, call RateUsPreferences.onAppLaunched to count launches,
 * and then look for the dialog by its RateUsDialog tag on a freshly built AdvertsActivity. rate
 * taps a star with raw touch events and presses Rate now. sendFeedback completes the feedback
 * screen and reads back what the server received under app_reviews.
 */
package by.dorrinix.ab.activity.adverts

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.activity.SendAppReviewActivity
import by.dorrinix.core.common.widget.RatingBar
import by.dorrinix.core.review.RateUsPreferences
import by.dorrinix.core.review.ReviewModule
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowToast

/** Rate us: the tenth launch offers the rate dialog, whose tapped stars lead to the feedback screen or the store; the drawer's feedback reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RateUsTest {
    /**
     * Closing the server and stopping Koin after every test keeps state from one test out of the
     * next.
     */
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    /**
     * On the tenth launch (eight counted, then the ninth, which offers nothing, and the tenth), taps the rate dialog's star
     * that stands for [stars] (a touch down and up on it), checks the title and sticker [shown] then, and taps "Rate now".
     */
    private fun rate(stars: Int, shown: Pair<String, Int>): AdvertsActivity {
        // commit writes at once, so the preset count and the cleared IS_SHOWED flag are in place
        // before the launch is counted.
        ReviewModule.getPreferences().preferences.edit().putInt("APP_LAUNCHED", 8).putBoolean("IS_SHOWED", false).commit()
        RateUsPreferences.onAppLaunched()
        // Asserting no dialog after one launch pins the threshold: if the dialog appeared a launch
        // early, this fails.
        assertEquals(null, Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag("RateUsDialog"))
        RateUsPreferences.onAppLaunched()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        val dialog = (adverts.supportFragmentManager.findFragmentByTag("RateUsDialog") as DialogFragment).requireDialog()
        val bar = dialog.findViewById<RatingBar>(R.id.ratebarView)
        // Star positions are zero until the bar has been laid out, so this waits for a non-zero
        // width before touching.
        assertTrue(idleUntil { bar.width > 0 })
        // The child index is stars minus 1, so 3 stars taps child 2.
        val star = bar.getChildAt(stars - 1)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Touches go to the bar with coordinates in its frame: a star at left 200 with width
            // 100 is touched at x 250, and y is half the star's height. Down and up are sent as a
            // pair so the touch completes.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, star.left + star.width / 2f, star.height / 2f, 0))
        // Title and sticker resource id are compared as one pair, so a failure shows both.
        assertEquals(shown, dialog.findViewById<TextView>(R.id.rateusTitleView).text.toString() to
            shadowOf(dialog.findViewById<ImageView>(R.id.rateUsImageView).drawable).createdFromResId)
        dialog.findViewById<View>(R.id.nowView).performClick()
        // Pressing Rate now must set IS_SHOWED, the flag that was cleared at the start.
        assertTrue(ReviewModule.getPreferences().preferences.getBoolean("IS_SHOWED", false))
        return adverts
    }

    /** Writes [text] on the feedback screen that [adverts] opened and sends it; gives what the stand-in stored. */
    private fun sendFeedback(adverts: AdvertsActivity, text: String): Map<*, *> {
        // The feedback screen is built from the intent the adverts screen started after the rating
        // or the drawer action.
        val feedback = Robolectric.buildActivity(SendAppReviewActivity::class.java, shadowOf(adverts).nextStartedActivity).setup().get()
        feedback.findViewById<EditText>(R.id.reviewTextView).setText(text)
        feedback.findViewById<View>(R.id.sendButton).performClick()
        assertTrue(idleUntil { feedback.isFinishing })
        // single fails unless the server received exactly one review.
        val review = StandInApplication.server.sent("app_reviews").single() as Map<*, *>
        // Only the start is checked: the typed text followed by a newline; whatever comes after it
        // is not.
        assertTrue(review["text"].toString().startsWith("$text\n"))
        return review
    }

    @Test
    fun threeTappedStarsLeadToTheFeedbackThatReachesTheStandIn() {
        val adverts = rate(3, "Thank you!" to R.drawable.grumpy_sticker_3)
        // The stored rate may print as 3 or 3.0; removing a trailing .0 accepts either.
        assertEquals("3", sendFeedback(adverts, "The filters are hard to find.")["rate"].toString().removeSuffix(".0"))
    }

    @Test
    fun fiveTappedStarsOpenTheStore() {
        val adverts = rate(5, "Great!" to R.drawable.grumpy_sticker_5)
        // Five stars start an intent whose data carries the id query parameter com.example.app,
        // and no feedback screen.
        assertEquals("com.example.app", shadowOf(adverts).nextStartedActivity.data?.getQueryParameter("id"))
        // The five-star rating is also sent to the server; startsWith accepts 5 or 5.0.
        assertTrue(idleUntil { StandInApplication.server.sent("app_reviews").any { (it as Map<*, *>)["rate"].toString().startsWith("5") } })
    }

    @Test
    fun backLeavesTheRateDialogOpen() {
        ReviewModule.getPreferences().preferences.edit().putInt("APP_LAUNCHED", 8).putBoolean("IS_SHOWED", false).commit()
        RateUsPreferences.onAppLaunched()
        RateUsPreferences.onAppLaunched()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        val dialog = (adverts.supportFragmentManager.findFragmentByTag("RateUsDialog") as DialogFragment).requireDialog()
        // Back is pressed on the dialog itself, and the main looper is idled so any dismissal
        // posted by it would have run before the checks.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        // Both the dialog and its fragment must survive back, so it is not silently dismissed.
        assertTrue(adverts.supportFragmentManager.findFragmentByTag("RateUsDialog") != null)
    }

    @Test
    fun feedbackFromTheDrawerReachesTheStandIn() {
        StandInApplication.signIn()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        // The drawer item's action is performed through the menu directly, without opening the
        // drawer.
        adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_send_app_review, 0)
        // Feedback sent from the drawer has no rating, so the stored review has no rate value.
        assertEquals(null, sendFeedback(adverts, "Please add a dark theme.")["rate"])
        assertEquals(adverts.getString(R.string.message_send_app_review_thanks), ShadowToast.getTextOfLatestToast())
    }
}
