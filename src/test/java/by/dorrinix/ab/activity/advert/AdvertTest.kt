/*
 * Drives AdvertActivity and the screens it starts under Robolectric, against the server that
 * StandInApplication provides. Screens are never navigated to for real: each test takes the intent
 * a screen started from its shadow and passes it to the next Robolectric.buildActivity. Loaded
 * content is awaited with idleUntil and a condition, and its Boolean result is asserted where the
 * test depends on it. Tests that act as the advert's owner or open a chat call
 * StandInApplication.signIn first.
 */
package by.dorrinix.ab.activity.advert

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity
import by.dorrinix.payment.feature.payment.PaymentActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.authentication.feature.captcha.GoogleCaptchaActivity
import by.dorrinix.advert.activity.AdvertPhotosActivity
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.chat.feature.messaging.DirectChatActivity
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

/** Tapping an advert in the adverts list opens the advert screen with that advert's details from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertTest {
    /**
     * Runs after every test: closing the server and stopping Koin's global context keeps one
     * test's server and object graph from carrying into the next.
     */
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun tappedAdvertShowsItsDetails() {
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        // find matches only shown TextViews, so this waits until a list row showing the title has
        // been bound on screen.
        assertTrue(idleUntil { find(adverts.window.decorView, "BMW X5") != null })
        var item: View = find(adverts.window.decorView, "BMW X5")!!
        // Climbs from the matched title to the RecyclerView's direct child, so the click goes to
        // the whole row item and not to the text inside it.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        // The advert screen is not launched; the intent the list would have started is read from
        // its shadow, and its advert_id must be "105".
        val opened = shadowOf(adverts).nextStartedActivity
        assertEquals("105", opened.getStringExtra("advert_id"))

        val advert = Robolectric.buildActivity(AdvertActivity::class.java, opened).setup().get()
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        val shown = mutableSetOf<String>()
        // Texts are gathered into a set across polls because the recycler binds only rows near the
        // visible area. Narrow and ordinary no-break spaces become plain spaces, so grouped
        // numbers such as 68 250 compare equal to ordinary strings.
        fun see() = shown.addAll(texts(advert.window.decorView).map { it.replace(Regex("[\\u00a0\\u202f]"), " ") })
        idleUntil { see(); "WBAFE41000L000105" in shown }
        // After a top row has loaded, scrolling to the last adapter position and waiting for the
        // seller's name adds the rows from the far end to shown.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        idleUntil { see(); "Viktor" in shown }
        val details = shown.joinToString(", ")
        // Filtering the expected texts down to those missing makes a failure list exactly which
        // ones were not found. Joining with ", " also lets the title and year match when they are
        // two neighbouring texts.
        assertEquals(emptyList<String>(), listOf("BMW X5, 2012", "$21 000", "68 250 BYN", "210 000 km", "235 hp", "Viktor").filter { it !in details })
    }

    @Test
    fun dealersAdvertShowsItsLeasingOffer() {
        // Opened directly from newIntent with an id, without going through the list.
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "103")).setup().get()
        // The exclusive offer comes before the common one: its request form, the company named where its logo would be.
        assertTrue(idleUntil { texts(advert.window.decorView).containsAll(listOf("Auto Centre Leasing", "No guarantors, an answer within a day", "UNP 190000002")) })
        // Besides its texts, the form's view must actually be shown, not merely present in the
        // hierarchy.
        assertTrue(advert.findViewById<View>(R.id.leasing_form).isShown)
    }

    @Test
    fun advertTheStandInLacksShowsNotFound() {
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "999")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        // Equality with a one-element list means the message is the only text on the whole screen,
        // so no detail rows were drawn for the unknown id.
        assertTrue(idleUntil { texts(advert.window.decorView) == listOf("Not found") })
    }

    @Test
    fun newIntentOpensItsOwnAdvert() {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept, not only the activity, so that a second intent can be delivered
        // to the same running instance below.
        val controller = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(app, "105")).setup()
        assertTrue(idleUntil { "BMW X5, 2012" in texts(controller.get().window.decorView) })
        // A second advert opened on the running screen (as a single-top launch delivers it) replaces the first.
        controller.newIntent(AdvertActivity.newIntent(app, "103"))
        // Checked on the presenter's advert and not on screen text, so it shows the presenter
        // itself took the new id.
        assertTrue(idleUntil { controller.get().presenter.advert?.id == "103" })
    }

    @Test
    fun photosCallAndShareOfAnAdvert() {
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "105")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        // The stand-in's two photos of the advert load into the pager; a tap opens them full screen.
        val pager = advert.photosPager
        // Waits for both: the adapter reports two pages, and the current page's ImageView holds a
        // BitmapDrawable, meaning a bitmap has been set on it.
        assertTrue(idleUntil { pager.adapter?.count == 2 && pager.findViewById<ImageView>(R.id.image)?.drawable is BitmapDrawable })
        pager.findViewById<View>(R.id.image).performClick()
        val photos = shadowOf(advert).nextStartedActivity
        assertEquals(AdvertPhotosActivity::class.java.name, photos.component?.className)
        val gallery = Robolectric.buildActivity(AdvertPhotosActivity::class.java, photos).setup().get()
        // The counter is read at once on open and starts at 1 of 2; moving the pager to index 1
        // must change it to 2 of 2.
        assertEquals(listOf("1 of 2"), texts(gallery.findViewById(R.id.text_photos)))
        gallery.photosPager.currentItem = 1
        assertTrue(idleUntil { texts(gallery.findViewById(R.id.text_photos)) == listOf("2 of 2") })

        // The share button sends the advert's link; the seller's phone dials on a device that has a dialer.
        advert.findViewById<View>(R.id.button_share).performClick()
        // The started intent carries the actual send intent in EXTRA_INTENT, the way a chooser
        // intent does, so it is unwrapped before its action and text are checked.
        val share = shadowOf(advert).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the link is checked, leaving its host out of the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/bmw/x5/105"))
        val dialer = ComponentName("dialer", "Dialer")
        shadowOf(advert.packageManager).addActivityIfNotPresent(dialer)
        // Robolectric's package manager lists no handler for dialing unless one is added. This
        // registers one for ACTION_DIAL with tel data in the default category, so a dial intent
        // resolves.
        shadowOf(advert.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        // Scrolls to the last row, where the seller's phone is expected.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        assertTrue(idleUntil { find(recycler, "+375 29 333-44-55") != null })
        find(recycler, "+375 29 333-44-55")!!.performClick()
        // The stand-in asks for a captcha first; once it is solved, the held request goes on.
        val app = RuntimeEnvironment.getApplication()
        // The captcha screen is started from the application context, so the application's shadow
        // is peeked and not the advert's; peeking leaves the intent queued for the next line to
        // take.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == GoogleCaptchaActivity::class.java.name })
        // Setting up the captcha screen with its intent is the test's only step on it; the next
        // wait requires the held request to have carried on to a started dial intent.
        Robolectric.buildActivity(GoogleCaptchaActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(idleUntil { shadowOf(advert).peekNextStartedActivity() != null })
        val dial = shadowOf(advert).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The phone, shown with spaces and dashes, is dialed as digits only with the tel scheme.
        assertEquals("tel:+375293334455", dial.dataString)
    }

    @Test
    fun ownerClosesAndReopensTheirAdvert() {
        StandInApplication.signIn()
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "101")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        // Scrolls back to position 0 on every call because the actions are looked for among the
        // top rows; takeIf isShown keeps a bound but hidden action from counting.
        fun action(id: Int): View? { recycler.scrollToPosition(0); return recycler.findViewById<View>(id)?.takeIf { it.isShown } }
        // The screen holds each answer 300 ms (on the main looper's clock) before it shows it.
        fun idleUntilShown(id: Int) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); action(id) != null }
        assertTrue(idleUntilShown(R.id.container_action_close))
        action(R.id.container_action_close)!!.performClick()
        assertTrue(idleUntilShown(R.id.container_action_open))
        // The reopen action showing is the sign the close has been applied, and the presenter's
        // advert must agree: isOpen is false here and true after reopening.
        assertEquals(false, advert.presenter.advert?.shortEntity?.isOpen)
        action(R.id.container_action_open)!!.performClick()
        assertTrue(idleUntilShown(R.id.container_action_close))
        assertEquals(true, advert.presenter.advert?.shortEntity?.isOpen)
    }

    @Test
    fun ownerPromotesTheirAdvertUpToThePaymentScreen() {
        StandInApplication.signIn()
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "101")).setup().get()
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        // Uses the same 100 ms looper advance per poll, so the screen's held answer is released
        // before the promote button is looked for.
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); recycler.findViewById<View>(R.id.expanded_send_request)?.isShown == true })
        recycler.findViewById<View>(R.id.expanded_send_request).performClick()
        // The features screen is built from the intent the advert screen started, so it receives
        // advert 101 through that path.
        val features = Robolectric.buildActivity(SubscriptionsActivity::class.java, shadowOf(advert).nextStartedActivity).setup().get()
        // The advert's preview in the feature's row, with the feature's price.
        assertTrue(idleUntil { texts(features.window.decorView).containsAll(listOf("Premium", "Audi A4, 2010", "49,00")) })
        // Selects the feature in the first row, at adapter position 0.
        features.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_button).performClick()
        assertTrue(idleUntil { shadowOf(features).peekNextStartedActivity() != null })
        val payment = shadowOf(features).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, payment.component?.className)
        // The payment intent must carry the same advert id the test opened, 101.
        assertEquals("101", payment.getStringExtra("advert_id"))
    }

    @Test
    fun paidFeaturesWithoutTheirAdvertShowTheRefusal() {
        // As after the process was recreated: the screen comes back without the advert that the holder kept in memory.
        StandInApplication.signIn()
        // Built with no intent, so the screen has no advert to promote.
        val features = Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
        assertTrue(idleUntil { "Premium" in texts(features.window.decorView) })
        features.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_button).performClick()
        // The refusal appears on the features screen itself, with no payment screen started.
        assertTrue(idleUntil { "Not your advert" in texts(features.window.decorView) })
    }

    @Test
    fun chatButtonOpensTheChatWithTheSeller() {
        StandInApplication.signIn()
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "105")).setup().get()
        assertTrue(idleUntil { "BMW X5, 2012" in texts(advert.window.decorView) })
        advert.findViewById<View>(R.id.start_chat).performClick()
        assertTrue(idleUntil { shadowOf(advert).peekNextStartedActivity() != null })
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(advert).nextStartedActivity).setup().get()
        // The chat is built from the intent the chat button started; the name is matched exactly,
        // case included.
        assertTrue(idleUntil { "viktor" in texts(chat.window.decorView) })
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text starts
     * with text. The prefix match lets a title match even when more text follows it, and skipping
     * hidden views means a hit is actually on screen.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.startsWith(text) -> view
        // firstNotNullOfOrNull stops at the first child subtree that yields a match, and gives
        // null for a group with no children.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
