package by.dorrinix.ab.activity.favorites

import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import android.os.Looper
import android.view.View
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

/** Favourites: an advert bookmarked on its screen joins the user's favourites, which the drawer opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class FavoritesTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun advertBookmarkedOnItsScreenIsInTheFavourites() {
        // The seeded user anna bookmarked advert 102 (BMW 3 Series); she bookmarks 105 (BMW X5) here.
        StandInApplication.signIn()
        val intent = AdvertActivity.newIntent(RuntimeEnvironment.getApplication(), "105")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { advert.findViewById<View>(R.id.button_bookmark)?.isShown == true })
        advert.findViewById<View>(R.id.button_bookmark).performClick()
        // The screen holds the answer 300 ms (on the main looper's clock) before it shows it.
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); advert.presenter.advert?.upEntity?.isBookmarked == true })

        advert.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_favorites, 0)
        val opened = shadowOf(advert).nextStartedActivity
        assertEquals(FavoritesActivity::class.java.name, opened.component!!.className)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, opened).setup().get()
        val shown = mutableSetOf<String>()
        idleUntil { shown += texts(favorites.window.decorView); "BMW X5, 2012" in shown }
        favorites.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(3)
        idleUntil { shown += texts(favorites.window.decorView); "BMW 3 Series, 2014" in shown }
        assertTrue(shown.toString(), shown.containsAll(listOf("BMW X5, 2012", "BMW 3 Series, 2014")))

        // The bookmark icon of the row shown now (the 3 Series) removes it from the favourites.
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler)
        fun icon() = (0 until recycler.childCount).firstNotNullOfOrNull { recycler.getChildAt(it).findViewById<View>(R.id.bookmark_icon) }
        assertTrue(texts(recycler).toString(), idleUntil { icon() != null && "BMW 3 Series, 2014" in texts(recycler) })
        icon()!!.performClick()
        idleUntil { "BMW 3 Series, 2014" !in texts(favorites.window.decorView) }
        val again = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val left = mutableSetOf<String>()
        idleUntil { again.findViewById<RecyclerView>(R.id.recycler)?.scrollToPosition(3); left += texts(again.window.decorView); "BMW X5, 2012" in left && left.size > 20 }
        assertTrue(left.toString(), "BMW X5, 2012" in left && "BMW 3 Series, 2014" !in left)
    }
}
