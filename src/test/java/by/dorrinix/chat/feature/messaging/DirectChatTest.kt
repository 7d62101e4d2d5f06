package by.dorrinix.chat.feature.messaging

import android.app.Activity
import android.content.Intent
import android.view.View
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity
import com.google.android.material.navigation.NavigationView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The chats from the drawer: a signed-in user opens a chat, writes to the seller and gets the seller's reply live. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class DirectChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun shownAfter(activity: Activity, text: String) = idleUntil { texts(activity.window.decorView).any { it.contains(text) } }

    private fun request(method: String, url: String, body: String?, token: String? = null) = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = method
        setRequestProperty("Content-Type", "application/json")
        token?.let { setRequestProperty("Authorization", "Bearer $it"); setRequestProperty("X-Onliner-Site-Rules", "true") }
        body?.let { b -> doOutput = true; outputStream.use { it.write(b.toByteArray()) } }
        inputStream.bufferedReader().readText()
    }

    /** The other side of the chat, the seller boris, calls the chat backend himself. */
    private fun asSeller(method: String, path: String, body: String? = null): String {
        val domain = StandInApplication.server.domain()
        val token = JSONObject(request("POST", "https://user.api.$domain/login", """{"login":"boris","password":"secret2"}""")).getString("access_token")
        return request(method, "https://chats.api.$domain$path", body, token)
    }

    @Test
    fun chatOpenedFromTheDrawerSendsAndReceivesLive() {
        StandInApplication.signIn()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AdvertsActivity::class.java)).setup().get()
        adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_chat, 0)
        val list = Robolectric.buildActivity(ServiceChatActivity::class.java, shadowOf(adverts).nextStartedActivity).setup().get()
        assertTrue(shownAfter(list, "BMW 3 Series, 2014"))

        val found = ArrayList<View>().also { list.window.decorView.findViewsWithText(it, "BMW 3 Series, 2014", View.FIND_VIEWS_WITH_TEXT) }
        var row = found.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(shownAfter(chat, "Hello! Is the car still for sale?"))

        chat.messageEditor.input.setText("   ")
        assertFalse(chat.messageEditor.send.isEnabled)
        chat.messageEditor.input.setText("Saturday at ten, then.")
        chat.messageEditor.send.performClick()
        assertTrue(idleUntil { asSeller("GET", "/chats/401/messages").contains("Saturday at ten, then.") })

        asSeller("POST", "/chats/401/messages", """{"message":{"type":"text","content":"Ten is fine."}}""")
        assertTrue(shownAfter(chat, "Ten is fine."))
    }
}
