package by.dorrinix.ab.activity.review_listing

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import by.dorrinix.ab.activity.comments_list.CommentsListActivity
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterActivity
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import common.ResultUtils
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
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import org.robolectric.annotation.Config

/** The reviews job: the list, its filter, a review's details, marking it useful, the model's stats, a rating, its comments. */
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
    fun listFilterOpenMarkStatsAndRating() {
        StandInApplication.signIn()
        val screen = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler)
        // The three published reviews, newest first.
        assertTrue(idleUntil { texts(recycler).containsAll(listOf("anna", "Economical city car")) })
        assertEquals(3, recycler.adapter!!.itemCount)

        // The filter opens with its order and the stand-in's count of the reviews it would show.
        screen.findViewById<View>(R.id.layout_button_action).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        val filter = Robolectric.buildActivity(ReviewsFilterActivity::class.java, opened).setup().get()
        assertTrue(idleUntil { texts(filter.window.decorView).containsAll(listOf("newest first", "Show 3 reviews")) })
        // The order row opens the orders; then the make row, its make and Audi: two reviews.
        tap(filter.window.decorView, "newest first")
        tap(filter.window.decorView, "Most discussed")
        assertTrue(idleUntil { texts(filter.window.decorView).contains("most discussed") })
        tap(filter.window.decorView, "Make, Model, Generation")
        tap(filter.window.decorView, "Make")
        tap(filter.window.decorView, "Audi")
        assertTrue(idleUntil { texts(filter.window.decorView).contains("Show 2 reviews") })
        // Back on the list: the two Audi reviews, the most discussed (boris's) first.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, null)
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 && texts(recycler.getChildAt(0)).contains("Comfortable and reliable") })

        // A tap on the second card (viktor's review) opens its details.
        recycler.getChildAt(1).findViewById<View>(R.id.root).performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val details = Robolectric.buildActivity(ReviewDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val card = details.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { texts(card).containsAll(listOf("Good but expensive to run", "Agree about the noise.")) })

        // Marked useful: the yes button then shows the count of the stand-in's votes.
        card.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.textYes).text == "1" })

        // The model rating's reviews count opens the model's stats: the pros and cons its reviews name.
        card.findViewById<View>(R.id.amountOfReviews).performClick()
        assertTrue(idleUntil { shadowOf(details).peekNextStartedActivity() != null })
        val stats = Robolectric.buildActivity(ReviewStatsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertTrue(idleUntil { texts(stats.window.decorView).containsAll(listOf("Handling", "Service cost")) })
        // A row opens the reviews that name it.
        tap(stats.window.decorView, "Noise")
        assertTrue(idleUntil { texts(stats.window.decorView).contains("Good but expensive to run") })

        // A tap on the rating of the model's other review (anna's) opens its rating details.
        val others = card.findViewById<RecyclerView>(R.id.recycler_other_reviews)
        assertTrue(idleUntil { others.childCount > 0 })
        others.getChildAt(0).findViewById<View>(R.id.ratingText).performClick()
        assertTrue(idleUntil { shadowOf(details).peekNextStartedActivity() != null })
        val rating = Robolectric.buildActivity(RatingDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        assertTrue(texts(rating.window.decorView).containsAll(listOf("Comfortable and reliable", "4,5", "Design, Reliability", "Service cost")))
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun commentAndReply() {
        StandInApplication.signIn()
        // viktor's review, opened as a review card opens it; on to its comments.
        val intent = ResultUtils.createIntent(202, RuntimeEnvironment.getApplication())
        val details = Robolectric.buildActivity(ReviewDetailsActivity::class.java, intent).setup().get()
        val card = details.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { texts(card).contains("Agree about the noise.") })
        // An empty or blank comment is not sent; a comment and a reply are.
        card.scrollToPosition(card.adapter!!.itemCount - 1)
        idleUntil { card.findViewById<View>(R.id.proceedToAction) != null }
        card.findViewById<View>(R.id.proceedToAction).performClick()
        val comments = Robolectric.buildActivity(CommentsListActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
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
    }

    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        assertTrue(text, idleUntil { found.clear(); root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.removeAll { (it as TextView).text != text }; found.isNotEmpty() })
        generateSequence(found[0]) { it.parent as? View }.first { it.isClickable }.performClick()
    }
}
