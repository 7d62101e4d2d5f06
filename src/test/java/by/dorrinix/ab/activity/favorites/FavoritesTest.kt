package by.dorrinix.ab.activity.favorites

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Server
import java.net.URL
import java.util.Date
import javax.net.ssl.HttpsURLConnection

/** Favourites: a signed-in user's tab of favourite adverts lists the adverts the user bookmarked. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun favouritesListTheBookmarkedAdverts() {
        val app = RuntimeEnvironment.getApplication()
        // A device has an Android id; the app's request headers are made from it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1d0c3e7b9f2468")
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // Signs in as the seeded user anna (who bookmarked advert 102), as the sign-in screen ends.
        val login = URL("https://user.api.${server.domain()}/login").openConnection() as HttpsURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"login":"anna","password":"secret1"}""".toByteArray()) }
        val tokens = JSONObject(login.inputStream.bufferedReader().readText())
        val user = User(1, "anna", null, "anna@mail.example", true, "+375291112233")
        AccountModel().accountManager().finishLogin(
            Robolectric.buildActivity(Activity::class.java).setup().get(), null, user,
            UserCredentials(tokens.getString("access_token"), tokens.getString("refresh_token"), Date(System.currentTimeMillis() + 3600_000))
        )

        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = favorites.findViewById<RecyclerView>(R.id.recycler)
        for (i in 0 until 50) {
            if ((recycler.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, recycler.adapter!!.itemCount)
    }
}
