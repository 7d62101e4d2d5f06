package by.dorrinix.ab.activity.review_listing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import by.dorrinix.ab.activity.comments_list.CommentsListActivity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterActivity
import by.dorrinix.ab.router.NavigationRouterActivity
import com.google.android.material.navigation.NavigationView
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import common.ResultUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import org.robolectric.annotation.Config

/** The reviews job: the drawer's list and its filter, a review's details, marking it useful and taking that back, the model's stats, a rating, its comments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ReviewListingTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun filterFromTheDrawerNarrowsTheCountAndTheList() {
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_reviews, 0)
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java, shadowOf(adverts).nextStartedActivity).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 4 })

        // Make, model and generation, each narrowing the count; the main screen names the car.
        val filter = openFilter(screen, "Show 4 reviews")
        tap(filter, "Make, Model, Generation")
        tap(filter, "Make")
        tap(filter, "Audi")
        shows(filter, "Show 3 reviews")
        tap(filter, "Model")
        tap(filter, "A4")
        shows(filter, "Show 2 reviews")
        tap(filter, "Generation")
        tap(filter, "B9")
        shows(filter, "Show 1 review")
        close(screen, filter, "Audi A4 B9")
        // The list's one review, under the model's rating.
        assertTrue(idleUntil { texts(screen.window.decorView).containsAll(listOf("1 review", "Model rating", "Good but expensive to run")) })

        // Reset, an order and the tenure: the two reviews of one to five years, the most discussed first.
        val again = openFilter(screen, "Show 1 review")
        again.findViewById<View>(R.id.button_clear).performClick()
        shows(again, "Show 4 reviews")
        tap(again, "newest first")
        tap(again, "Most discussed")
        tap(again, "Tenure")
        tap(again, "1 to 5 years")
        shows(again, "Show 2 reviews")
        close(screen, again, "most discussed")
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 && texts(recycler.getChildAt(0)).contains("Good but expensive to run") })
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun statsOfTwoGenerationsNameTheProsOfBoth() {
        // Audi A4 B8 and B9: the model's stats count the reviews of both generations, B8's build quality among them.
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        assertTrue(idleUntil { screen.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 4 })
        val filter = openFilter(screen, "Show 4 reviews")
        for (text in listOf("Make, Model, Generation", "Make", "Audi", "Model", "A4", "Generation", "B8", "B9")) tap(filter, text)
        shows(filter, "Show 2 reviews")
        close(screen, filter, "Audi A4 B8, B9")
        assertTrue(idleUntil { texts(screen.window.decorView).contains("Comfortable and reliable") && screen.presenter.reviewStats != null })
        screen.onDetailsClicked()
        val stats = Robolectric.buildActivity(ReviewStatsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertTrue(texts(stats.window.decorView).toString(), idleUntil { texts(stats.window.decorView).containsAll(listOf("Build quality", "Handling")) })
    }

    @Test
    fun modelLinkWithTwoReviewsShowsTheModelRatingAboveThem() {
        // The site's link of Audi A4, which has two reviews: on a phone's height the model's rating block, with its count, tops the list.
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://ab.dorrinix.by/reviews/audi/a4"))).setup().get()
        assertTrue(idleUntil { shadowOf(router).peekNextStartedActivity() != null })
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val shown = { texts(screen.window.decorView).let { it.containsAll(listOf("Model rating", "4,3", "Good but expensive to run")) && it.count { text -> text == "2 reviews" } == 2 } }
        // Waited for before the message is made, so that it tells what the list showed at the end.
        val done = idleUntil(done = shown)
        assertTrue(texts(screen.window.decorView).toString() + " of " + screen.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount, done)
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun openMarkTakeBackStatsAndRating() {
        val details = viktorsReview()
        val card = details.findViewById<RecyclerView>(R.id.recycler)

        // Marked useful: the yes button then shows the count of the stand-in's votes; yes again takes it back.
        for (shown in listOf("1", "Yes")) {
            card.findViewById<View>(R.id.btnYes).performClick()
            // The row's change animation runs to its end, so that only the row's new holder stays.
            assertTrue(shown, idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); card.findViewById<TextView>(R.id.textYes).text == shown })
        }

        // The model rating's reviews count opens the model's stats: the pros and cons its reviews name.
        card.findViewById<View>(R.id.amountOfReviews).performClick()
        assertTrue(idleUntil { shadowOf(details).peekNextStartedActivity() != null })
        val stats = Robolectric.buildActivity(ReviewStatsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertTrue(idleUntil { texts(stats.window.decorView).containsAll(listOf("Handling", "Service cost")) })
        // A row opens the reviews that name it.
        tap(stats, "Noise")
        assertTrue(idleUntil { texts(stats.window.decorView).contains("Good but expensive to run") })

        // A tap on the rating of the model's other review (boris's) opens its rating details.
        val others = card.findViewById<RecyclerView>(R.id.recycler_other_reviews)
        assertTrue(idleUntil { others.childCount > 0 })
        others.getChildAt(0).findViewById<View>(R.id.ratingText).performClick()
        assertTrue(idleUntil { shadowOf(details).peekNextStartedActivity() != null })
        val rating = Robolectric.buildActivity(RatingDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertTrue(texts(rating.window.decorView).containsAll(listOf("Comfortable and reliable", "4,5", "Design, Build quality", "Service cost")))
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun commentAndReply() {
        // viktor's review; on to its comments.
        val details = viktorsReview()
        val card = details.findViewById<RecyclerView>(R.id.recycler)
        // An empty or blank comment is not sent; a comment and a reply are.
        card.scrollToPosition(card.adapter!!.itemCount - 1)
        idleUntil { card.findViewById<View>(R.id.proceedToAction) != null }
        card.findViewById<View>(R.id.proceedToAction).performClick()
        val screen = Robolectric.buildActivity(CommentsListActivity::class.java, shadowOf(details).nextStartedActivity).setup()
        val comments = screen.get()
        val input = comments.findViewById<EditText>(R.id.commentInput)
        val send = comments.findViewById<View>(R.id.sendButton)
        val list = comments.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { texts(list).contains("Agree about the noise.") && input.isShown })
        send.performClick()
        input.setText("   ")
        send.performClick()
        input.setText("Which tyres do you use?")
        send.performClick()
        assertTrue(idleUntil { texts(list).contains("Which tyres do you use?") })
        list.getChildAt(0).findViewById<View>(R.id.answer).performClick()
        input.append("me too")
        send.performClick()
        assertTrue(idleUntil { texts(list).any { it.endsWith("me too") } })
        assertEquals(3, list.adapter!!.itemCount)
        // Once the screen is closed, a later sign-in no longer reloads its comments.
        val loaded = comments.presenter.comments
        comments.finish()
        screen.pause().stop().destroy()
        StandInApplication.signIn()
        assertFalse(idleUntil(2_000) { comments.presenter.comments !== loaded })
    }

    @Test
    fun filterThatCannotLoadShowsTheErrorAndItsRetryLoadsIt() {
        StandInApplication.server.retire("Update the app to go on")
        val filter = Robolectric.buildActivity(ReviewsFilterActivity::class.java).setup().get()
        assertTrue(idleUntil { filter.findViewById<View>(R.id.retry_btn).isShown })
        StandInApplication.server.retire(null)
        filter.findViewById<View>(R.id.retry_btn).performClick()
        shows(filter, "Show 4 reviews")
        // A count that then fails keeps the total, not "No reviews".
        StandInApplication.server.retire("Update the app to go on")
        tap(filter, "newest first")
        tap(filter, "Most discussed")
        assertFalse(idleUntil(2_000) { texts(filter.window.decorView).contains("No reviews") })
    }

    /** viktor's review as a signed-in reader opens it from its card, once it shows its comment. */
    private fun viktorsReview(): ReviewDetailsActivity {
        StandInApplication.signIn()
        val details = Robolectric.buildActivity(ReviewDetailsActivity::class.java, ResultUtils.createIntent(202, RuntimeEnvironment.getApplication())).setup().get()
        assertTrue(idleUntil { texts(details.findViewById(R.id.recycler)).containsAll(listOf("Good but expensive to run", "Agree about the noise.")) })
        return details
    }

    private fun openFilter(list: Activity, count: String): ReviewsFilterActivity {
        list.findViewById<View>(R.id.layout_button_action).performClick()
        val filter = Robolectric.buildActivity(ReviewsFilterActivity::class.java, shadowOf(list).peekNextStartedActivity()).setup().get()
        shows(filter, count)
        return filter
    }

    /** Back through the filter's screens to its main one, which shows the choice, then its count closes it. */
    private fun close(list: Activity, filter: ReviewsFilterActivity, choice: String) {
        while (filter.supportFragmentManager.backStackEntryCount > 0) filter.onBackPressed()
        shows(filter, choice)
        filter.findViewById<View>(R.id.reviews_count).performClick()
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivity, Activity.RESULT_OK, null)
    }

    private fun shows(screen: Activity, text: String) = assertTrue(text + " in " + texts(screen.window.decorView), idleUntil { texts(screen.window.decorView).contains(text) })

    private fun tap(screen: Activity, text: String) {
        val root = screen.window.decorView
        val found = ArrayList<View>()
        assertTrue(text, idleUntil { found.clear(); root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.removeAll { (it as TextView).text != text }; found.isNotEmpty() })
        generateSequence(found[0]) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
