package by.dorrinix.ab.fcm.base

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.ab.activity.splash.SplashActivity
import by.dorrinix.ab.router.NavigationRouterActivity
import by.dorrinix.ab.router.WebViewActivity
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import com.google.firebase.messaging.RemoteMessage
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
import kotlin.concurrent.thread

/** Pushes: for a signed-in user, a push of each kind posts a notification that opens the screen it names; a new token reaches the pusher; a news push's tap shows its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PushTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        // Clears the global Koin container so the next test's application builds its component
        // into an empty one.
        GlobalContext.stopKoin()
    }

    @Test
    fun eachPushOpensItsScreen() {
        StandInApplication.signIn()
        // create() runs the service's onCreate once; this one instance handles every message in
        // the test.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val alert = """{"title":"Auto","description":"News for you"}"""
        // Maps each event to the class name it must open. Two events share ProfileActivity, and
        // two share ReviewListingActivity.
        val screens = mapOf(
            "ab.advert.new_adverts_emerged" to "by.dorrinix.ab.activity.adverts.AdvertsActivity",
            "ab.review.published" to "by.dorrinix.ab.activity.review.ReviewDetailsActivity",
            "ab.review.closed" to "by.dorrinix.ab.activity.profile.ProfileActivity",
            "ab.reviews" to "by.dorrinix.ab.activity.review_listing.ReviewListingActivity",
            "ab.subscription.activated" to "by.dorrinix.ab.activity.profile.ProfileActivity",
            "ab.news" to "by.dorrinix.ab.activity.splash.SplashActivity",
            "ab.promotion" to "by.dorrinix.ab.activity.review_listing.ReviewListingActivity",
            "chat.chat.message_created" to "by.dorrinix.chat.feature.messaging.DirectChatActivity",
        )
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Maps each event to the class name of its single notification's target. If no
        // notification or more than one was posted, the value is null, so the final map comparison
        // catches a missing, extra or wrong notification.
        val opened = screens.keys.associateWith { event ->
            notifications.cancelAll()
            // One data map carries every field any of the events reads (filters, url, screen and a
            // chat message payload); each event takes what it needs.
            val message = RemoteMessage.Builder("to").setData(mapOf(
                "event" to event, "alert" to alert, "filters" to """["7"]""", "url" to "https://ab.example/news/1", "screen" to "review_search",
                "data" to """{"id":1,"chat_id":"402","message":{"id":"m9","type":"text"},"recipient":{"id":1,"type":"user"},"author":{"id":2,"type":"user","name":"Boris","image":""}}""")).build()
            // Messages arrive on a worker thread, as Firebase delivers them.
            val delivery = thread { service.onMessageReceived(message) }
            // The result is ignored: a delivery still running after ten seconds shows up later as
            // a wrong or null entry.
            idleUntil { !delivery.isAlive }
            // savedIntent is the intent the PendingIntent would launch. component is null for an
            // intent without an explicit class.
            shadowOf(notifications).allNotifications.map { shadowOf(it.contentIntent).savedIntent.component?.className }.singleOrNull()
        }
        assertEquals(screens, opened)
        // A new-adverts push that names no filters opens the saved searches.
        notifications.cancelAll()
        // Only event and alert are set, so the filters key is absent.
        val noFilters = RemoteMessage.Builder("to").setData(mapOf("event" to "ab.advert.new_adverts_emerged", "alert" to alert)).build()
        thread { service.onMessageReceived(noFilters) }.also { delivery -> idleUntil { !delivery.isAlive } }
        assertEquals(FavoritesActivity::class.java.name,
            shadowOf(notifications).allNotifications.singleOrNull()?.contentIntent?.let { shadowOf(it).savedIntent.component?.className })

        // A new token goes to the pusher for the signed-in user.
        service.onNewToken("token-2")
        assertTrue(idleUntil { StandInApplication.server.sent("push_tokens").any { (it as Map<*, *>)["token"] == "token-2" } })
    }

    @Test
    fun aSignedOutUsersCatalogPushWhoseImageFailsStillShows() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // A notification push whose image the server doesn't have.
        val delivery = thread { service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("gcm.n.e" to "1", "gcm.n.title" to "Auto",
            "gcm.n.body" to "News for you", "gcm.n.image" to "https://ab.${StandInApplication.server.domain()}/images/missing.png")).build()) }
        idleUntil { !delivery.isAlive }
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also fails the test if the failed image led to no notification or to several.
        assertEquals("Auto", shadowOf(shadowOf(notifications).allNotifications.single()).contentTitle)
    }

    @Test
    fun aNewsPushTapShowsItsPage() {
        StandInApplication.signIn()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val page = "https://ab.dorrinix.by/news/1"
        val delivery = thread { service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("event" to "ab.news", "url" to page,
            "alert" to """{"title":"Auto","description":"News for you"}""")).build()) }
        idleUntil { !delivery.isAlive }
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The tap opens the splash screen, which opens the page as the app opens its site links: a page that is no advert or search shows in the web view.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent).setup().get()
        // Advances the main looper's clock one second, so steps the splash schedules with a delay
        // run before its started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The router starts its target asynchronously, so this polls for the started intent.
        idleUntil { shadowOf(router).peekNextStartedActivity() != null }
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // The content view's first child is taken as the WebView; lastLoadedUrl is the shadow's
        // record of the last URL it was given.
        assertEquals(page, shadowOf(web.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
    }
}
