package by.dorrinix.ab.activity.advert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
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

/** Tapping an advert in the adverts list opens the advert screen with that advert's details from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun tappedAdvertShowsItsDetails() {
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        assertTrue(idleUntil { find(adverts.window.decorView, "BMW X5") != null })
        var item: View = find(adverts.window.decorView, "BMW X5")!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        val opened = shadowOf(adverts).nextStartedActivity
        assertEquals("105", opened.getStringExtra("advert_id"))

        val advert = Robolectric.buildActivity(AdvertActivity::class.java, opened).setup().get()
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        val shown = mutableSetOf<String>()
        fun see() = shown.addAll(texts(advert.window.decorView).map { it.replace(Regex("[\\u00a0\\u202f]"), " ") })
        idleUntil { see(); "WBAFE41000L000105" in shown }
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        idleUntil { see(); "Viktor" in shown }
        val details = shown.joinToString(", ")
        assertEquals(emptyList<String>(), listOf("BMW X5, 2012", "$21 000", "68 250 BYN", "210 000 km", "235 hp", "Viktor").filter { it !in details })
    }

    @Test
    fun advertTheStandInLacksShowsNotFound() {
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "999")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { texts(advert.window.decorView) == listOf("Not found") })
    }

    @Test
    fun chatButtonOpensTheChatWithTheSeller() {
        StandInApplication.signIn()
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "105")).setup().get()
        assertTrue(idleUntil { "BMW X5, 2012" in texts(advert.window.decorView) })
        advert.findViewById<View>(R.id.start_chat).performClick()
        assertTrue(idleUntil { shadowOf(advert).peekNextStartedActivity() != null })
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(advert).nextStartedActivity).setup().get()
        assertTrue(idleUntil { "viktor" in texts(chat.window.decorView) })
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.startsWith(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
