package by.dorrinix.authentication.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.authentication.feature.site_rules.SiteRulesActivity
import by.dorrinix.authentication.feature.sms_validation.SmsValidationActivity
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/**
 * The checks the server asks a signed-in user for: the phone confirmed by an SMS code on the screen the chat opens
 * (a wrong code shows the server's message, the right one gives the account that phone), and the site rules accepted
 * once on the screen that the app's requests open when the server asks, after which all held requests go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1000dp")
class ServerChecksTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun phoneIsConfirmedByTheSmsCode() {
        StandInApplication.signIn()
        val app = RuntimeEnvironment.getApplication()
        val chatScreen = Robolectric.buildActivity(DirectChatActivity::class.java, Intent(app, DirectChatActivity::class.java).putExtra("CHAT_ID", "401")).setup()
        // What the chat does when its server refuses a user without a confirmed phone (DirectChatPresenter).
        chatScreen.get().showSmsValidation()
        val sms = Robolectric.buildActivity(SmsValidationActivity::class.java, shadowOf(chatScreen.get()).nextStartedActivity).setup().get()
        chatScreen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle() // the screen is drawn and its collectors started before a user types
        sms.findViewById<EditText>(R.id.phone).setText("+375 29 555 66 77")
        sms.findViewById<View>(R.id.getCode).performClick()
        assertTrue(idleUntil { sms.resendTimer != null })
        sms.findViewById<EditText>(R.id.smsCode).setText("0")
        sms.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { texts(sms.window.decorView).contains("Wrong code") })
        sms.findViewById<EditText>(R.id.smsCode).setText(StandInApplication.server.lastCode("+375295556677"))
        sms.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { sms.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        assertEquals(app.getString(R.string.label_sms_validation_success), ShadowToast.getTextOfLatestToast())
        assertEquals("+375295556677", AccountModel().currentUser().phone)
    }

    @Test
    fun acceptedSiteRulesLetTheHeldRequestsGoOn() {
        // The seeded user boris has not accepted the current site rules; he bookmarked advert 101.
        StandInApplication.signIn("boris", "secret2")
        val app = RuntimeEnvironment.getApplication()
        // Two bookmark lists (and the chat's token at sign-in, when the chat's socket is this app's): each request is
        // held and opens the rules screen, all held before the rules are accepted on the first.
        val lists = List(2) { Robolectric.buildActivity(FavoritesActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler) }
        val opened = mutableListOf<Intent>()
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.let { opened.add(it) }; opened.size >= 2 })
        idleUntil(1000) { false }
        val rules = Robolectric.buildActivity(SiteRulesActivity::class.java, opened[0]).setup().get()
        assertTrue(lists.all { (it.adapter?.itemCount ?: 0) == 0 })
        // Accept waits for the tick that confirms the rules were read.
        assertFalse(rules.findViewById<View>(R.id.accept_button).isEnabled)
        rules.findViewById<CheckBox>(R.id.rules_check).isChecked = true
        rules.findViewById<View>(R.id.accept_button).performClick()
        assertTrue(idleUntil { lists.all { (it.adapter?.itemCount ?: 0) > 0 } })
        assertTrue(rules.isFinishing)
    }
}
