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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The chats from the drawer: a signed-in user opens a chat, writes to the seller, gets the seller's reply live and edits what it wrote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class DirectChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun shownAfter(activity: Activity, text: String) = idleUntil { texts(activity.window.decorView).any { it.contains(text) } }

    private fun viewWithText(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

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
    fun chatOpenedFromTheDrawerSendsReceivesLiveAndEdits() {
        StandInApplication.signIn()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AdvertsActivity::class.java)).setup().get()
        adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_chat, 0)
        val list = Robolectric.buildActivity(ServiceChatActivity::class.java, shadowOf(adverts).nextStartedActivity).setup().get()
        assertTrue(shownAfter(list, "BMW 3 Series, 2014"))

        var row = viewWithText(list.window.decorView, "BMW 3 Series, 2014")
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

        var message = viewWithText(chat.recyclerView, "Saturday at ten, then.")
        while (!message.isLongClickable) message = message.parent as View
        message.performLongClick()
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "Edit").performClick()
        chat.messageEditor.input.setText("Saturday at eleven, then.")
        chat.messageEditor.send.performClick()
        assertTrue(idleUntil { asSeller("GET", "/chats/401/messages").contains("Saturday at eleven, then.") })
    }
}
