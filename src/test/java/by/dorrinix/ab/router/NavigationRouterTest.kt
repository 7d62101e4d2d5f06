package by.dorrinix.ab.router

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.activity.AdvertsOptionsActivity
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Links of the site, opened as VIEW links, open the advert, review or search they show; other pages open in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NavigationRouterTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(NavigationRouterActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, view).setup().get()
        idleUntil { shadowOf(router).peekNextStartedActivity() != null }
        return shadowOf(router).nextStartedActivity
    }

    @Test
    fun siteLinksOpenTheirScreensAndOtherPagesTheWebView() {
        val advert = open("https://ab.dorrinix.by/bmw/x5/105")
        assertEquals(AdvertActivity::class.java.name, advert.component?.className)
        assertEquals("105", advert.getStringExtra("advert_id"))
        val review = open("https://ab.dorrinix.by/reviews/202")
        assertEquals(ReviewDetailsActivity::class.java.name, review.component?.className)
        assertEquals(202, review.getIntExtra("REVIEW_ID", 0))
        assertEquals(AdvertsActivity::class.java.name, open("https://ab.dorrinix.by/bmw?price[to]=30000").component?.className)

        // A page of the site that is no advert, review or search opens in the app's web view.
        val page = open("https://ab.dorrinix.by/help/rules")
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals("https://ab.dorrinix.by/help/rules", shadowOf(web.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun searchLinksOpenTheirListsFiltered() {
        // A model's page with a year range and a city opens the adverts list with just that model's adverts of those years there.
        val list = open("https://ab.dorrinix.by/audi/a4?year[from]=2009&year[to]=2016&location[country]=248&location[region]=5&location[city]=17")
        assertEquals(AdvertsActivity::class.java.name, list.component?.className)
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java, list).setup().get()
        assertTrue(idleUntil { texts(adverts.window.decorView).let { "1 advert" in it && it.any { text -> text.startsWith("Audi A4") } } })
        val filter = adverts.presenter.advertsOptionsStorage.filters
        assertEquals(listOf("A4", 2009.0, 2016.0, "Minsk region", "Minsk"), listOf(filter.cars?.single()?.models?.name, filter.year?.from, filter.year?.till, filter.location?.region?.name, filter.location?.city?.name))
    }

    @Test
    fun searchLinkFiltersTheOpenList() {
        // The list is open and laid out, as the app starts it (notifications already allowed), when the link's filter is saved off the
        // main thread; the link's new task then replaces it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val before = Robolectric.buildActivity(AdvertsActivity::class.java).setup()
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "5 adverts" in texts(before.get().window.decorView) && !before.get().window.decorView.isLayoutRequested })
        val link = open("https://ab.dorrinix.by/volkswagen/passat?price[to]=9000").also { assertEquals(AdvertsActivity::class.java.name, it.component?.className) }
        before.destroy()
        val list = Robolectric.buildActivity(AdvertsActivity::class.java, link).setup().get()
        assertTrue(idleUntil { texts(list.window.decorView).let { "1 advert" in it && it.any { text -> text.startsWith("Volkswagen Passat") } } })
        // The filters screen reads the link's whole filter (its absent lists and ranges, its price in dollars).
        list.binding.viewButtonAction.root.performClick()
        val filters = Robolectric.buildActivity(AdvertsOptionsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); texts(filters.window.decorView).containsAll(listOf("till 9000 $", "Show 1 advert")) })
    }
}
