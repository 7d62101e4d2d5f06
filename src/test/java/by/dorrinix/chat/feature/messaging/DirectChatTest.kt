package by.dorrinix.chat.feature.messaging

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import stubs.Server
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** The direct chat: a signed-in user opens a chat with a seller, sees its history and sends a message. */
@RunWith(RobolectricTestRunner::class)
class DirectChatTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownAfter(activity: Activity, text: String): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(activity.window.decorView).any { it.contains(text) }) return true
            Thread.sleep(50)
        }
        println("SHOWN: " + texts(activity.window.decorView))
        return false
    }

    @Test
    fun signedInUserReadsTheHistoryAndSendsAMessage() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // Every device has an Android id; the request headers are made from it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // Anna signs in: the stand-in's tokens go into the app's account as its sign-in screen puts them.
        val login = URL("https://user.api.${server.domain()}/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"login":"anna","password":"secret1"}""".toByteArray()) }
        val tokens = JSONObject(login.inputStream.bufferedReader().readText())
        GlobalContext.get().get<OnlinerAccountManager>().finishLogin(
            Robolectric.buildActivity(Activity::class.java).get(), null,
            User(1, "anna", null, "anna@mail.example", true, "+375291112233"),
            UserCredentials(tokens.getString("access_token"), tokens.getString("refresh_token"), Date(System.currentTimeMillis() + 3600_000))
        )

        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { println("RXERR"); it.printStackTrace(System.out) }
        println("DBG user=" + GlobalContext.get().get<OnlinerAccountManager>().currentUser())
        val intent = Intent(app, DirectChatActivity::class.java).putExtra("CHAT_ID", "401")
        val chat = Robolectric.buildActivity(DirectChatActivity::class.java, intent).setup().get()
        println("DBG presenter=" + chat.presenter + " user=" + chat.presenter.user + " ctrl=" + chat.chatController)
        assertTrue(shownAfter(chat, "Yes, come and see it on Saturday."))

        chat.messageEditor.input.setText("Saturday at ten, then.")
        chat.messageEditor.send.performClick()
        assertTrue(shownAfter(chat, "Saturday at ten, then."))
        val history = URL("https://chats.api.${server.domain()}/chats/401/messages").openConnection() as HttpURLConnection
        history.setRequestProperty("Authorization", "Bearer " + tokens.getString("access_token"))
        assertTrue(history.inputStream.bufferedReader().readText().contains("Saturday at ten, then."))
    }
}
