package by.dorrinix.authentication.feature.registration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.activity.RegistrationRouterActivity
import by.dorrinix.authentication.feature.confirm_email.ConfirmEmailOrResetPasswordActivity
import by.dorrinix.authentication.feature.password_new.PasswordNewActivity
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity
import by.dorrinix.authentication.feature.social.OnlinerAuthenticationActivity
import by.dorrinix.authentication.feature.two_factor_auth.TwoFactorAuthActivity
import by.dorrinix.core.common.widget.OnlinerPasswordView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Accounts by e-mail link: a new user registers on the sign-in screen's form and the link of the e-mail signs the
 * user in; a user with two-step sign-in recovers the password, sets a new one by the e-mail's link, passes the SMS
 * code and is signed in. A taken e-mail, an unknown login and a repeat that differs show the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class RegistrationTest {
    /**
     * The model reflects the sign-in that the screens perform, so the tests read isLoggedIn and
     * currentUser through it.
     */
    private val accounts = AccountModel()

    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun signInScreen(): Activity {
        // A bare activity serves only as the caller of addAccount, whose started screen is the
        // sign-in form; the two empty callbacks are not checked.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        accounts.addAccount(caller, {}, {})
        return Robolectric.buildActivity(OnlinerAuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** The screen that [from] started, as the app starts it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup()

    /** The screen that the e-mail's link opens: the app's registered handler of the link. */
    private fun openLink(email: String): RegistrationRouterActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(StandInApplication.server.lastCode(email))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks that the manifest routes the link to the
        // router; !! fails the test when no activity takes it.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!
        assertEquals(RegistrationRouterActivity::class.java.name, handler.activityInfo.name)
        return Robolectric.buildActivity(RegistrationRouterActivity::class.java, link).setup().get()
    }

    @Test
    fun registeredUserIsSignedInByTheEmailLink() {
        val login = signInScreen()
        login.findViewById<View>(R.id.register).performClick()
        val form = next(login, OnlinerRegistrationActivity::class.java).get()
        form.findViewById<EditText>(R.id.email).setText("anna@mail.example")
        form.findViewById<OnlinerPasswordView>(R.id.passwordRegistration).editText.setText("secret44")
        form.findViewById<EditText>(R.id.passwordRepeat).setText("secret44")
        form.findViewById<CheckBox>(R.id.rules_check).isChecked = true
        form.findViewById<View>(R.id.register).performClick()
        // The first address is refused, and the form stays open with the server's message.
        assertTrue(idleUntil { texts(form.window.decorView).contains("This e-mail is taken") })
        form.findViewById<EditText>(R.id.email).setText("dina@mail.example")
        form.findViewById<View>(R.id.register).performClick()
        assertTrue(idleUntil { form.isFinishing })
        // Submitting the form does not sign in; only the link does.
        assertEquals(false, accounts.isLoggedIn)

        val router = openLink("dina@mail.example")
        // Building the confirm screen from the router's intent is what leads to sign-in; the test
        // then waits on isLoggedIn rather than on a result.
        next(router, ConfirmEmailOrResetPasswordActivity::class.java)
        assertTrue(idleUntil { accounts.isLoggedIn })
        assertEquals("dina@mail.example", accounts.currentUser().email)
        // The next started intent after the confirm screen names the adverts list.
        assertEquals(AdvertsActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
    }

    @Test
    fun recoveredPasswordPassesTheSmsCodeAndSignsIn() {
        val login = signInScreen()
        login.findViewById<View>(R.id.passwordRecovery).performClick()
        val recoveryScreen = next(login, PasswordRecoveryActivity::class.java)
        val recovery = recoveryScreen.get()
        recovery.findViewById<EditText>(R.id.email).setText("nobody@mail.example")
        recovery.findViewById<View>(R.id.recover).performClick()
        // Both the server's text and the app's own not-found string must be on screen.
        assertTrue(idleUntil { texts(recovery.window.decorView).containsAll(listOf("No account with this login", recovery.getString(R.string.error_user_not_found))) })
        recovery.findViewById<EditText>(R.id.email).setText("viktor@mail.example")
        recovery.findViewById<View>(R.id.recover).performClick()
        // The user leaves the app before the server answers and comes back after it has.
        recoveryScreen.pause().stop()
        // Waiting while stopped for lastCode shows that the server has answered. The idleUntil
        // whose condition never holds then lets pending work run for the whole span its 1000 sets,
        // before the screen is resumed.
        assertTrue(idleUntil { StandInApplication.server.lastCode("viktor@mail.example") != null })
        idleUntil(1000) { false }
        recoveryScreen.start().resume()
        // The screen must still finish after coming back, although the answer arrived while it was
        // stopped.
        assertTrue(idleUntil { recovery.isFinishing })

        val router = openLink("viktor@mail.example")
        val confirm = next(router, ConfirmEmailOrResetPasswordActivity::class.java).get()
        // The confirm screen starts the next one by itself; peek leaves the intent queued for next
        // to pop.
        assertTrue(idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val form = next(confirm, PasswordNewActivity::class.java).get()
        form.findViewById<OnlinerPasswordView>(R.id.newPassword).editText.setText("secret33")
        form.findViewById<EditText>(R.id.newPasswordRepeat).setText("secret34")
        form.findViewById<View>(R.id.createNewPassword).performClick()
        // A repeat that differs by one character must show the mismatch message.
        assertTrue(idleUntil { texts(form.window.decorView).contains("The passwords do not match") })
        form.findViewById<EditText>(R.id.newPasswordRepeat).setText("secret33")
        form.findViewById<View>(R.id.createNewPassword).performClick()
        assertTrue(idleUntil { shadowOf(form).peekNextStartedActivity() != null })
        // The intent is kept because receiveResult needs it to route the code screen's result back
        // to the form.
        val request = shadowOf(form).peekNextStartedActivity()
        val code = next(form, TwoFactorAuthActivity::class.java).get()
        code.findViewById<EditText>(R.id.smsCode).setText(StandInApplication.server.lastCode("+375293334455"))
        code.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { code.isFinishing })
        // Results are not passed between these screens automatically, so the code screen's result
        // is handed to the form by hand; only then are the form's finish and sign-in checked.
        shadowOf(form).receiveResult(request, shadowOf(code).resultCode, shadowOf(code).resultIntent)
        assertTrue(idleUntil { form.isFinishing && accounts.isLoggedIn })
        // Although recovery started from the e-mail address, the signed-in account's username is
        // viktor.
        assertEquals("viktor", accounts.currentUser().username)
        assertEquals(AdvertsActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
    }
}
