package by.dorrinix.advert.activity

import adverts.AdvertsCounterFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.authentication.feature.social.OnlinerAuthenticationActivity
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
import java.time.Duration

/** The filters, from the list's filter button: each choice narrows the counter, the results come back to the list, the reset clears them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h3000dp")
class AdvertsOptionsTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** Runs the main looper's clock on, so that the counter's delay and the typed fields' debounce pass. */
    private fun settle() = repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }

    private fun shown(view: View, text: String): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), text) } }

    /** Taps the row that shows each text in turn: the row itself, or the click surface an option row lays under its texts. */
    private fun tap(screen: AdvertsOptionsActivity, vararg rows: String) = rows.forEach { text ->
        assertTrue(text, idleUntil { shown(screen.window.decorView, text) != null })
        var row = shown(screen.window.decorView, text)!!
        while (!row.hasOnClickListeners()) row = (row.parent as View).let { it.findViewById<View>(R.id.view)?.takeIf(View::hasOnClickListeners) ?: it }
        row.performClick()
        settle()
    }

    @Test
    fun narrowsTheListAndResets() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // a spinner reports its selection once laid out, as on a device
        val list = Robolectric.buildActivity(AdvertsActivity::class.java).setup()
        val listTexts = { texts(list.get().window.decorView) }
        assertTrue(idleUntil { "5 adverts" in listTexts() })
        fun openFilters() = list.get().binding.viewButtonAction.root.performClick().let {
            Robolectric.buildActivity(AdvertsOptionsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get() }
        fun counterOf(screen: AdvertsOptionsActivity) = screen.supportFragmentManager.findFragmentById(R.id.container_fragment_status) as AdvertsCounterFragment
        val screen = openFilters()
        val counter = counterOf(screen)
        fun counts(text: String) = assertTrue(counter.counterText.text.toString(), counter.counterText.text == text)
        fun back() = screen.onBackPressedDispatcher.onBackPressed().also { settle() }
        tap(screen, "Location", "Country", "Belarus", "Region", "Minsk region", "City", "Minsk").also { counts("Show 3 adverts") }
        back()
        tap(screen, "Car", "Make", "BMW").also { counts("Show 2 adverts") }
        tap(screen, "Model", "3 Series").also { counts("Show 1 advert") }
        tap(screen, "Generation").also { assertTrue(texts(screen.window.decorView).containsAll(listOf("F30", "1"))) }
        back().also { back() }
        tap(screen, "Price")
        screen.findViewById<EditText>(R.id.edit_price_from).setText("20000")
        settle().also { counts("Nothing to show") }
        screen.findViewById<EditText>(R.id.edit_price_from).setText("10000")
        settle().also { back() }
        tap(screen, "Options", "Air conditioning").also { back() }
        tap(screen, "Sort by", "Cheapest first")
        val chosen = texts(screen.window.decorView)
        assertTrue(chosen.toString(), chosen.containsAll(listOf("BMW 3 Series", "Belarus, Minsk region, Minsk", "air conditioning", "cheapest", "Show 1 advert")))
        counter.counterContainer.performClick()
        list.newIntent(shadowOf(screen).nextStartedActivity) // the list is single-task: showing the results brings it back
        assertTrue(idleUntil { "1 advert" in listTexts() && listTexts().any { it.startsWith("BMW 3 Series") } })
        val again = counterOf(openFilters()).also { it.clearButton.performClick() }
        assertTrue(idleUntil { "5 adverts" in listTexts() })
        settle().also { assertTrue(again.counterText.text == "Show 5 adverts") }
    }

    @Test
    fun savingTheFilterWithoutAnAccountAsksToSignInOnce() {
        val list = Robolectric.buildActivity(AdvertsActivity::class.java).setup()
        val listTexts = { texts(list.get().window.decorView) }
        assertTrue(idleUntil { "5 adverts" in listTexts() })
        list.get().binding.viewButtonAction.root.performClick()
        val screen = Robolectric.buildActivity(AdvertsOptionsActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        tap(screen, "Car", "Make", "BMW")
        screen.onBackPressedDispatcher.onBackPressed().also { settle() }
        (screen.supportFragmentManager.findFragmentById(R.id.container_fragment_status) as AdvertsCounterFragment).counterContainer.performClick()
        list.newIntent(shadowOf(screen).nextStartedActivity)
        assertTrue(idleUntil { "2 adverts" in listTexts() && list.get().findViewById<View>(R.id.userFilterView)?.isShown == true })
        // The saved-search button sends a signed-out user to sign in; turning the device does not send them again.
        list.get().findViewById<View>(R.id.userFilterView).performClick()
        assertEquals(OnlinerAuthenticationActivity::class.java.name, shadowOf(list.get()).nextStartedActivity.component!!.className)
        list.recreate()
        settle()
        // The screen asks for the notification permission again on every create; only the sign-in must not come back.
        assertTrue(generateSequence { shadowOf(list.get()).nextStartedActivity }.none { it.component?.className == OnlinerAuthenticationActivity::class.java.name })
    }
}
