package by.dorrinix.payment.feature.payment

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

/** The payment screen, opened for a subscription as PaymentLauncher opens it, lists the signed-in user's saved card and the new card. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun paymentScreenShowsTheSavedCards() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // A device always has an Android id; the device headers are made from it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        signIn("anna", "secret1")

        val intent = Intent(app, PaymentActivity::class.java)
            .putExtra("subscription_id", 1L).putExtra("amount", "10.00").putExtra("advert_id", "1")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = texts(activity.window.decorView)
            if (texts.any { it.contains("1111") }) break
            Thread.sleep(100)
        }
        println("TEXTS $texts")
        assertTrue(texts.toString(), texts.any { it.contains("1111") })
    }

    /** The stand-in's sign-in, kept in the account the app's own account manager makes. */
    private fun signIn(login: String, password: String) {
        val connection = URL("https://user.api.${server.domain()}/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject().put("login", login).put("password", password).toString().toByteArray()) }
        val credentials = JSONObject(connection.inputStream.bufferedReader().readText())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<OnlinerAccountManager>().finishLogin(host, null, User(1, login, null, "$login@mail.example", true, null),
            UserCredentials(credentials.getString("access_token"), credentials.getString("refresh_token"),
                Date(System.currentTimeMillis() + credentials.getLong("expires_in") * 1000)))
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()
}
