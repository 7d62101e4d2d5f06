package by.dorrinix.chat.feature.messaging

import android.app.Activity
import android.content.Intent
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The direct chat: a signed-in user opens a chat with a seller, sees its history and sends a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class DirectChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun shownAfter(activity: Activity, text: String) = idleUntil { texts(activity.window.decorView).any { it.contains(text) } }

    @Test
    fun signedInUserReadsTheHistoryAndSendsAMessage() {
        val app = RuntimeEnvironment.getApplication()
        StandInApplication.signIn()

        val intent = Intent(app, DirectChatActivity::class.java).putExtra("CHAT_ID", "401")
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, intent).setup().get()
        assertTrue(shownAfter(chat, "Yes, come and see it on Saturday."))

        chat.messageEditor.input.setText("Saturday at ten, then.")
        chat.messageEditor.send.performClick()
        assertTrue(shownAfter(chat, "Saturday at ten, then."))
    }
}
