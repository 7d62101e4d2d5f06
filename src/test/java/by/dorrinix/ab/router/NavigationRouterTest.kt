package by.dorrinix.ab.router

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links of the site, opened as VIEW links, open the advert, review or search they show; other pages open in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NavigationRouterTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun siteLinksOpenTheirScreensAndOtherPagesTheWebView() {
        fun open(link: String): Intent {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            assertEquals(NavigationRouterActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)?.activityInfo?.name)
            val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, view).setup().get()
            idleUntil { shadowOf(router).peekNextStartedActivity() != null }
            return shadowOf(router).nextStartedActivity
        }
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
}
