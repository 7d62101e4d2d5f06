package by.dorrinix.chat.feature.messaging

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import by.dorrinix.advert.StandInApplication
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import org.json.JSONObject
import org.junit.After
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
import java.time.Duration
import java.util.Date

/** The direct chat: a signed-in user opens a chat with a seller, sees its history and sends a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class DirectChatTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownAfter(activity: Activity, text: String): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (texts(activity.window.decorView).any { it.contains(text) }) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun stand(path: String, token: String?, body: String?): String {
        val connection = URL("https://${path.substringBefore('/')}.${StandInApplication.server.domain()}/${path.substringAfter('/')}").openConnection() as HttpURLConnection
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun signedInUserReadsTheHistoryAndSendsAMessage() {
        val app = RuntimeEnvironment.getApplication()
        // Anna signs in: the stand-in's tokens go into the app's account as its sign-in screen puts them.
        val tokens = JSONObject(stand("user.api/login", null, """{"login":"anna","password":"secret1"}"""))
        GlobalContext.get().get<OnlinerAccountManager>().finishLogin(
            Robolectric.buildActivity(Activity::class.java).get(), null,
            User(1, "anna", null, "anna@mail.example", true, "+375291112233"),
            UserCredentials(tokens.getString("access_token"), tokens.getString("refresh_token"), Date(System.currentTimeMillis() + 3600_000))
        )

        val intent = Intent(app, DirectChatActivity::class.java).putExtra("CHAT_ID", "401")
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, intent).setup().get()
        assertTrue(shownAfter(chat, "Yes, come and see it on Saturday."))

        chat.messageEditor.input.setText("Saturday at ten, then.")
        chat.messageEditor.send.performClick()
        assertTrue(shownAfter(chat, "Saturday at ten, then."))
    }
}
