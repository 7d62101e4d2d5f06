/*
 * Drives sign-in under Robolectric. AccountModel.addAccount on a bare activity starts an intent,
 * and the tests rebuild that intent as OnlinerAuthenticationActivity, fill in the form, click,
 * then poll idleUntil until the screen finishes or shows a text. The token cases skip the screen
 * and call OnlinerAccountAuthenticator and the app's OkHttp client directly. The social cases
 * follow each button's activity for result down to the provider's own screen, handing each result
 * back with receiveResult as the system would. Every test uses StandInApplication's server and
 * Koin, which tearDown closes and stops after each one.
 */
package by.dorrinix.authentication.feature.social

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.BundleCompat
import by.dorrinix.advert.BaseApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.fcm.event.AnalyticsEvent
import by.dorrinix.authentication.core.account.OnlinerAccountAuthenticator
import by.dorrinix.authentication.feature.social_register.SocialRegisterActivity
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import social.AuthSource
import java.util.Date
import java.util.concurrent.Executors

/**
 * Login: an action that needs an account opens the sign-in screen, whose form signs a user of the stand-in in
 * (offering the password to Smart Lock, which fails here as offline) and the session ends on logout; an empty
 * field and a wrong password show their errors under the form, a wrong two-step code the server's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LoginTest {
    /**
     * Runs after every test, passing or failing, so neither the server nor Koin's global context
     * from one test reaches the next.
     */
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun loginScreenSignsTheUserIn() {
        // Robolectric records the activity that addAccount starts instead of launching it; the
        // test takes that intent from the shadow and builds the sign-in screen itself.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accounts = AccountModel()
        assertFalse(accounts.isLoggedIn)
        var signedIn: Any? = null
        // The success callback stores the user it is given, and the last assertion checks that
        // this is the user who signed in.
        accounts.addAccount(caller, { user -> signedIn = user }, {})
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, intent).setup().get()

        screen.findViewById<EditText>(R.id.login).setText("anna")
        screen.findViewById<EditText>(R.id.password).setText("secret1")
        screen.findViewById<Button>(R.id.makeLogin).performClick()
        // The sign-in answer arrives asynchronously, so the test polls for the screen finishing;
        // idleUntil returns false if the condition never holds.
        assertTrue(idleUntil { screen.isFinishing })
        assertEquals("anna", accounts.currentUser().username)
        // The email is never typed in, so it can only come from the server's profile of anna.
        assertEquals("anna@mail.example", accounts.currentUser().email)
        assertNotNull(accounts.accountManager().peekAuthToken())
        assertEquals("anna", (signedIn as by.dorrinix.authentication.core.entity.User).username)

        accounts.accountManager().logout(true)
        assertTrue(idleUntil { !accounts.isLoggedIn })
    }

    @Test
    fun lapsedSessionAsksForANewSignIn() {
        // signIn leaves a current account for getCurrentAccount to return; the !! below fails the
        // test if there is none.
        StandInApplication.signIn()
        val app = RuntimeEnvironment.getApplication()
        val session = AccountModel().accountManager()
        val account = session.getCurrentAccount()!!
        // The access token has lapsed and the server no longer takes the stored refresh token.
        val store = AccountManager.get(app)
        // Dropping the cached token makes getAuthToken go past the cache. The account's password
        // slot holds the refresh token, so replacing it leaves only a refresh that the server
        // refuses.
        store.invalidateAuthToken(session.accountType, session.peekAuthToken())
        store.setPassword(account, "lapsed-refresh-token")
        // The token type is the account type with a suffix, formatted the same way as elsewhere.
        // With the refresh refused, the returned bundle carries no token; instead it holds an
        // intent under "intent", the key AccountManager defines as KEY_INTENT, asking the caller
        // to show a screen.
        val result = OnlinerAccountAuthenticator(app).getAuthToken(null, account, "%s.user".format(session.accountType), null)
        val signIn = BundleCompat.getParcelable(result, "intent", Intent::class.java)
        assertEquals(OnlinerAuthenticationActivity::class.java.name, signIn!!.component!!.className)
    }

    @Test
    fun requestSentWhileAnotherRefreshesTheTokenGetsANewOneToo() {
        StandInApplication.signIn()
        val app = RuntimeEnvironment.getApplication()
        val session = AccountModel().accountManager()
        // The stored access token is refused by the server and its expiry has passed.
        AccountManager.get(app).setAuthToken(session.getCurrentAccount(), "%s.user".format(session.accountType), "lapsed")
        session.setTokenExpiry(Date(0))
        // The app's own API client, so the request goes through whatever token handling the app
        // installs on it.
        val client = (app as BaseApplication).component.apiClientProvider.get() as OkHttpClient
        val me = Request.Builder().url("https://user.api.${StandInApplication.server.domain()}/me").header("Authorization", "Bearer lapsed").build()
        // Both requests carry the lapsed token in their header, so a 200 for either one means the
        // client refreshed the token and resent the request. The first request runs on its own
        // thread, and its status code is read later through the future.
        val first = Executors.newSingleThreadExecutor().submit<Int> { client.newCall(me).execute().use { it.code } }
        // The first request's refresh is under way once the lapsed token is dropped.
        while (session.peekAuthToken() == "lapsed") Thread.onSpinWait()
        assertEquals(200, client.newCall(me).execute().use { it.code })
        assertEquals(200, first.get())
    }

    @Test
    fun emptyFieldAndWrongPasswordShowTheirErrors() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountModel().addAccount(caller, {}, {})
        val screen = Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.login).setText("anna")
        // With no password, the click fails at once. The error is checked without waiting, so it
        // comes from the screen's own check, not from the server.
        screen.findViewById<Button>(R.id.makeLogin).performClick()
        assertTrue(texts(screen.passwordContainer).contains(screen.getString(R.string.error_authentication_input_password)))

        screen.findViewById<EditText>(R.id.password).setText("wrong-password")
        screen.findViewById<Button>(R.id.makeLogin).performClick()
        // The wrong password goes to the server, so the test polls for its message; the screen
        // stays open for another try.
        assertTrue(idleUntil { screen.explanationText.isShown && screen.explanationText.text == "Wrong login or password" })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun twoFactorUserSignsInThroughTheCodeScreen() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val accounts = AccountModel()
        accounts.addAccount(caller, {}, {})
        val screen = Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.login).setText("viktor")
        screen.findViewById<EditText>(R.id.password).setText("secret3")
        // viktor's account asks for a second step, so instead of finishing, the screen starts
        // TwoFactorAuthActivity for a result.
        screen.findViewById<Button>(R.id.makeLogin).performClick()
        var request: Intent? = null
        // nextStartedActivityForResult removes what it returns, so the lambda keeps the intent
        // taken on an earlier poll. Without the elvis operator, a later poll would see null and
        // never match.
        assertTrue(idleUntil { request = shadowOf(screen).nextStartedActivityForResult?.intent ?: request; request?.component?.className == TwoFactorAuthActivity::class.java.name })
        val code = Robolectric.buildActivity(TwoFactorAuthActivity::class.java, request!!).setup().get()
        code.findViewById<EditText>(R.id.smsCode).setText("0")
        code.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { texts(code.window.decorView).contains("Wrong code, attempts left: 2") })
        // The code the server last sent to viktor's number, read from the server itself.
        code.findViewById<EditText>(R.id.smsCode).setText(StandInApplication.server.lastCode("+375293334455"))
        code.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { code.isFinishing })
        // Hands the code screen's result to the sign-in screen as the system would; only then does
        // the sign-in finish and store the account.
        shadowOf(screen).receiveResult(request!!, shadowOf(code).resultCode, shadowOf(code).resultIntent)
        assertTrue(idleUntil { screen.isFinishing && accounts.isLoggedIn })
        assertEquals("viktor", accounts.currentUser().username)
    }

    @Test
    fun socialButtonReachesItsProviderAndReportsItUnavailable() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountModel().addAccount(caller, {}, {})
        val screen = Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        screen.vkontakteView.performClick()
        val socialIntent = shadowOf(screen).nextStartedActivityForResult
        val social = Robolectric.buildActivity(SocialAuthenticationActivity::class.java, socialIntent.intent).setup().get()
        assertTrue(idleUntil { social.isFinishing })
        assertEquals(42, shadowOf(social).resultCode)
        // Passes the social screen's result code and intent back to the sign-in screen, which
        // turns them into its VK message.
        shadowOf(screen).receiveResult(socialIntent.intent, 42, shadowOf(social).resultIntent)
        assertTrue(idleUntil { texts(screen.window.decorView).contains("VK sign-in is not available") })

        screen.google.performClick() // Play services are missing here: its sign-in answers failed, read as cancelled
        val google = Robolectric.buildActivity(SocialAuthenticationActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle() // the screen has started its collectors before the provider answers
        // A token as Google's provider hands it on: the stand-in refuses social sign-in and the screen says so.
        AbstractSocialAuthenticationActivity.login(google, "id-token", "auth-code", 0)
        assertTrue(idleUntil { texts(google.window.decorView).contains("Social sign-in is not available here") })
        val hubIntent = shadowOf(google).nextStartedActivityForResult.intent
        // Google's screen then starts an activity for the NO_IMPL action. The test builds that
        // activity from the component named in the intent and returns its result, after which the
        // social screen finishes.
        assertEquals("com.google.android.gms.auth.NO_IMPL", hubIntent.action)
        val hub = Robolectric.buildActivity(Class.forName(hubIntent.component!!.className) as Class<Activity>, hubIntent).setup().get()
        shadowOf(google).receiveResult(hubIntent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        assertTrue(idleUntil { google.isFinishing })

        // The host starts the Facebook SDK's start-up provider of the manifest, as a device does at the app's start.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        screen.facebookView.performClick() // the SDK's login screen closes at once here, read as cancelled
        val facebook = Robolectric.buildActivity(SocialAuthenticationActivity::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        // The Facebook social screen starts the SDK's FacebookActivity for a result; once that
        // activity finishes, its result is handed back and the social screen closes.
        val sdkIntent = shadowOf(facebook).nextStartedActivityForResult.intent
        assertEquals("com.facebook.FacebookActivity", sdkIntent.component!!.className)
        val sdk = Robolectric.buildActivity(Class.forName(sdkIntent.component!!.className) as Class<Activity>, sdkIntent).setup().get()
        assertTrue(idleUntil { sdk.isFinishing })
        shadowOf(facebook).receiveResult(sdkIntent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        assertTrue(idleUntil { facebook.isFinishing })
    }

    @Test
    fun socialRegisterScreenShowsTheServersAnswer() {
        // The screen as the social sign-in opens it for a new account (the stand-in refuses the registration).
        val intent = AnalyticsEvent.newSocialRegisterIntent(RuntimeEnvironment.getApplication(), "session-1", null, AuthSource.VKONTAKTE)
        val screen = Robolectric.buildActivity(SocialRegisterActivity::class.java, intent).setup().get()
        screen.binding.email.setText("new@mail.example")
        screen.binding.rules.first.isChecked = true
        screen.binding.register.performClick()
        assertTrue(idleUntil { texts(screen.window.decorView).contains("Social sign-in is not available here") })
        // After the refusal, the button is enabled again and the screen stays open for another
        // try.
        assertTrue(screen.binding.register.isEnabled)
        assertFalse(screen.isFinishing)
    }
}
