package by.dorrinix.chat.feature.privateChat

import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.asSeller
import by.dorrinix.chat.feature.messaging.openChatsList
import by.dorrinix.chat.feature.messaging.tap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The group chat of one's own advert: a buyer's chat about it, opened from the chats list, shows the advert and takes an answer. */
// It needs no live updates, so it runs beside the other tests (DirectChatTest says why that one has a sandbox of its own).
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class GroupChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun ownAdvertsGroupOpensTheBuyersChatThatTakesAnAnswer() {
        // boris writes to anna about her Audi (advert 101).
        val id = JSONObject(asSeller("POST", "/chats/generate-id", """{"to":{"id":1},"service":{"id":"101"}}""", "notifications")).getString("id")
        asSeller("POST", "/chats/$id/messages", """{"message":{"type":"text","content":"Is the Audi still for sale?"}}""")
        val list = openChatsList()
        tap(list.window.decorView, "Audi A4")
        assertTrue(idleUntil { shadowOf(list).peekNextStartedActivity() != null })
        val group = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        tap(group.findViewById(R.id.recycler), "boris")
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, shadowOf(group).nextStartedActivity).setup().get()
        assertTrue(idleUntil { texts(chat.recyclerView).any { it.contains("Is the Audi still for sale?") } })
        assertTrue(texts(chat.findViewById(R.id.chat_object_item)).any { it.startsWith("Audi A4") })
        assertFalse(chat.findViewById<View>(R.id.sms_validation_view).isShown)
        chat.messageEditor.input.setText("Yes, come on Sunday.")
        chat.messageEditor.send.performClick()
        assertTrue(idleUntil { asSeller("GET", "/chats/$id/messages").contains("Yes, come on Sunday.") })
    }
}
