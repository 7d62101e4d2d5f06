package by.dorrinix.chat.feature.messaging

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.view.View
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.chat.feature.privateChat.ChatActivity
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity
import camera.CameraCapture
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

/** Once [root] shows [text], taps the nearest view around it that takes the click (or the long click). */
internal fun tap(root: View, text: String, long: Boolean = false) {
    val found = ArrayList<View>()
    assertTrue(idleUntil { root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() })
    var view = found.first()
    while (!(if (long) view.isLongClickable else view.hasOnClickListeners())) view = view.parent as View
    if (long) view.performLongClick() else view.performClick()
}

private fun request(method: String, url: String, body: String?, token: String? = null) = (URL(url).openConnection() as HttpURLConnection).run {
    requestMethod = method
    setRequestProperty("Content-Type", "application/json")
    token?.let { setRequestProperty("Authorization", "Bearer $it"); setRequestProperty("X-Onliner-Site-Rules", "true") }
    body?.let { b -> doOutput = true; outputStream.use { it.write(b.toByteArray()) } }
    inputStream.bufferedReader().readText()
}

/** The other side of a chat, boris, calls the chat backend (or another of its hosts) himself. */
internal fun asSeller(method: String, path: String, body: String? = null, host: String = "chats.api"): String {
    val domain = StandInApplication.server.domain()
    val token = JSONObject(request("POST", "https://user.api.$domain/login", """{"login":"boris","password":"secret2"}""")).getString("access_token")
    return request(method, "https://$host.$domain$path", body, token)
}

/** The chats list as a signed-in user opens it: the drawer's Messages. */
internal fun openChatsList(): ServiceChatActivity {
    StandInApplication.signIn()
    val adverts = Robolectric.buildActivity(AdvertsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AdvertsActivity::class.java)).setup().get()
    adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_chat, 0)
    return Robolectric.buildActivity(ServiceChatActivity::class.java, shadowOf(adverts).nextStartedActivity).setup().get()
}

/** The chats from the drawer: a signed-in user opens a chat, writes to the seller, gets the seller's reply live, edits and deletes what it wrote, and sends a photo. */
// The live-update client (CentrifugeManager) keeps the first app of its class loader for good, as it does for a
// process; the package instrumented here gives this test a sandbox of its own, whatever test opened a chat before.
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp", instrumentedPackages = ["by.dorrinix.centrifuge"])
class DirectChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun shownAfter(view: View, text: String) = idleUntil { texts(view).any { it.contains(text) } }

    /** The chat about boris's BMW, opened as a signed-in user opens it: drawer, chats list, the chat's row. */
    private fun openChat(): DirectChatActivity {
        val list = openChatsList()
        tap(list.window.decorView, "BMW 3 Series, 2014")
        assertTrue(idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(shownAfter(chat.recyclerView, "Hello! Is the car still for sale?"))
        return chat
    }

    /** Long-presses the message that shows [text] and picks [choices] in the dialogs that follow. */
    private fun choose(chat: DirectChatActivity, text: String, vararg choices: String) {
        tap(chat.recyclerView, text, long = true)
        for (choice in choices) tap(ShadowDialog.getLatestDialog().window!!.decorView, choice)
    }

    @Test
    fun chatOpenedFromTheDrawerSendsReceivesLiveEditsDeletesAndSendsAPhoto() {
        val chat = openChat()
        chat.messageEditor.input.setText("   ")
        assertFalse(chat.messageEditor.send.isEnabled)
        chat.messageEditor.input.setText("Saturday at ten, then.")
        chat.messageEditor.send.performClick()
        assertTrue(idleUntil { asSeller("GET", "/chats/401/messages").contains("Saturday at ten, then.") })

        asSeller("POST", "/chats/401/messages", """{"message":{"type":"text","content":"Ten is fine."}}""")
        assertTrue(shownAfter(chat.recyclerView, "Ten is fine."))

        choose(chat, "Saturday at ten, then.", "Edit")
        chat.messageEditor.input.setText("Saturday at eleven, then.")
        chat.messageEditor.send.performClick()
        assertTrue(idleUntil { asSeller("GET", "/chats/401/messages").contains("Saturday at eleven, then.") })
        assertTrue(shownAfter(chat.recyclerView, "Saturday at eleven, then."))

        choose(chat, "Saturday at eleven, then.", "Delete", "Delete for everyone")
        assertTrue(idleUntil { !asSeller("GET", "/chats/401/messages").contains("Saturday at eleven") })
        assertTrue(idleUntil { texts(chat.recyclerView).none { it.contains("Saturday at eleven") } })

        shadowOf(chat.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        chat.messageEditor.camera.performClick()
        tap(chat.galleryChooser, "Camera")
        val capture = shadowOf(chat).nextStartedActivityForResult
        CameraCapture.imageFile!!.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertTrue(idleUntil { asSeller("GET", "/chats/401/messages").contains("\"type\":\"image\"") })
    }

    /** The seller's reply, read once the chat shows it, and then deleted for the user alone, leaves the list. */
    // The live-update client serves only the first app of its sandbox: each case after the first instruments one more
    // of the chat's socket packages, which gives it a sandbox of its own.
    @Test
    @Config(instrumentedPackages = ["by.dorrinix.centrifuge", "by.dorrinix.chat.centrifuge"])
    fun readReplyDeletedForMeLeavesTheChat() {
        val chat = openChat()
        assertTrue(shownAfter(chat.recyclerView, "Yes, come and see it on Saturday."))
        choose(chat, "Yes, come and see it on Saturday.", "Delete", "Delete for me")
        assertTrue(idleUntil { texts(chat.recyclerView).none { it.contains("come and see it") } })
    }

    /** boris deletes his message in the chat about anna's Audi, which she opened before; the BMW chat open now keeps its messages. */
    // A sandbox of its own, as above.
    @Test
    @Config(instrumentedPackages = ["by.dorrinix.centrifuge", "by.dorrinix.chat.centrifuge.listeners"])
    fun deletionInAnotherChatLeavesTheOpenChatAsItWas() {
        val id = JSONObject(asSeller("POST", "/chats/generate-id", """{"to":{"id":1},"service":{"id":"101"}}""", "notifications")).getString("id")
        val sent = JSONObject(asSeller("POST", "/chats/$id/messages", """{"message":{"type":"text","content":"Is the Audi still for sale?"}}""")).getString("id")
        val list = openChatsList()
        tap(list.window.decorView, "Audi A4")
        assertTrue(idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        val group = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        tap(group.findViewById(R.id.recycler), "boris")
        val other = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(group).nextStartedActivity).setup()
        assertTrue(shownAfter(other.get().recyclerView, "Is the Audi still for sale?"))
        other.get().finish()
        other.pause().stop().destroy()
        val chat = openChat()
        asSeller("DELETE", "/chats/$id/messages/$sent?bothside=true")
        asSeller("POST", "/chats/401/messages", """{"message":{"type":"text","content":"Ten is fine."}}""")
        assertTrue(shownAfter(chat.recyclerView, "Ten is fine."))
        assertTrue(texts(chat.recyclerView).any { it.contains("Hello! Is the car still for sale?") })
    }
}
