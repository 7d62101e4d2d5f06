package by.dorrinix.authentication.feature

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.ab.activity.favorites.FavoritesActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.authentication.feature.site_rules.SiteRulesActivity
import by.dorrinix.authentication.feature.sms_validation.SmsValidationActivity
import by.dorrinix.chat.feature.messaging.DirectChatActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The checks the server asks a signed-in user for: the phone confirmed by an SMS code on the screen the chat opens,
 * and the site rules accepted on the screen that the app's requests open when the server asks, after which the
 * held request goes on.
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
        sms.findViewById<EditText>(R.id.phone).setText("+375 29 555 66 77")
        sms.findViewById<View>(R.id.getCode).performClick()
        assertTrue(idleUntil { sms.resendTimer != null })
        sms.findViewById<EditText>(R.id.smsCode).setText(StandInApplication.server.lastCode("+375295556677"))
        sms.findViewById<View>(R.id.approve).performClick()
        assertTrue(idleUntil { sms.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        assertEquals(app.getString(R.string.label_sms_validation_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun acceptedSiteRulesLetTheHeldRequestGoOn() {
        // The seeded user boris has not accepted the current site rules; he bookmarked advert 101.
        StandInApplication.signIn("boris", "secret2")
        val app = RuntimeEnvironment.getApplication()
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val rules = Robolectric.buildActivity(SiteRulesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val bookmarks = favorites.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(0, bookmarks.adapter?.itemCount ?: 0)
        rules.findViewById<CheckBox>(R.id.rules_check).isChecked = true
        rules.findViewById<View>(R.id.accept_button).performClick()
        assertTrue(idleUntil { (bookmarks.adapter?.itemCount ?: 0) > 0 })
        assertTrue(rules.isFinishing)
    }
}
