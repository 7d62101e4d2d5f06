package by.dorrinix.payment.feature.payment

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.payment.feature.card_3ds.Card3dsSecureActivity
import by.dorrinix.payment.feature.payment_timeout.PaymentTimeoutActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentLauncher
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The payment screen, opened by PaymentLauncher for a new subscription of anna's advert: paying by her saved card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h1500dp")
class PaymentTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun openPayment(): PaymentActivity {
        StandInApplication.signIn()
        // The paid-features screen has made an unpaid subscription of anna's advert 101.
        val connection = URL("https://subscriptions.api.${StandInApplication.server.domain()}/subscriptions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<OnlinerAccountManager>().peekAuthToken())
        connection.outputStream.use { it.write("""{"period_id":1,"features":[{"id":1,"entity":{"id":"101"}}]}""".toByteArray()) }
        val subscription = JSONArray(connection.inputStream.bufferedReader().readText()).getJSONObject(0)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val caller = controller.get()
        val launcher = PaymentLauncher(caller)
        controller.start().resume()
        launcher.launchPayment(caller, subscription.getLong("id"), "101", "7.00", 7, "Premium", null, null)
        return Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun payingBySavedCardOpens3dsAndEndsUnpaid() {
        val activity = openPayment()
        val root = activity.window.decorView
        assertTrue(idleUntil { texts(root).any { it.contains("1111") } })
        println("TEXTS " + texts(root))
        root.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val next = shadowOf(activity).nextStartedActivity
        println("NEXT " + next + " " + next.extras)
        assertEquals(Card3dsSecureActivity::class.java.name, next.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == PaymentTimeoutActivity::class.java.name })
    }
}
