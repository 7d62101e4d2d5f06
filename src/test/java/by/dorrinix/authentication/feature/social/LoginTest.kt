package by.dorrinix.authentication.feature.social

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Server

/** Login: an action that needs an account opens the sign-in screen, whose form signs a user of the stand-in in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun loginScreenSignsTheUserIn() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // The app reads its domain setting when it starts: start it again with the setting, as after a restart.
        GlobalContext.stopKoin()
        app.onCreate()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accounts = AccountModel()
        assertFalse(accounts.isLoggedIn)
        var signedIn: Any? = null
        accounts.addAccount(caller, { user -> signedIn = user }, {})
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, intent).setup().get()

        screen.findViewById<EditText>(R.id.login).setText("anna")
        screen.findViewById<EditText>(R.id.password).setText("secret1")
        screen.findViewById<Button>(R.id.makeLogin).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(screen.isFinishing)
        assertEquals("anna", accounts.currentUser().username)
        assertEquals("anna@mail.example", accounts.currentUser().email)
        assertNotNull(accounts.accountManager().peekAuthToken())
        assertEquals("anna", (signedIn as by.dorrinix.authentication.core.entity.User).username)
    }
}
