package by.dorrinix.ab.router

import android.content.Intent
import android.net.Uri
import by.dorrinix.ab.activity.advert.AdvertActivity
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

/** An advert link of the site, opened as a VIEW link, opens the advert screen for that advert. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class NavigationRouterTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun advertLinkOpensTheAdvert() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ab.dorrinix.by/bmw/x5/105"))
        assertEquals(NavigationRouterActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, link).setup().get()
        idleUntil { shadowOf(router).peekNextStartedActivity() != null }
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(AdvertActivity::class.java.name, opened.component?.className)
        assertEquals("105", opened.getStringExtra("advert_id"))
    }
}
