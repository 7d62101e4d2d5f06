package by.dorrinix.payment.feature.payment

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.ComponentActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.authentication.OnlinerAccountManager
import org.json.JSONArray
import org.junit.After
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

/**
 * The payment screen as PaymentLauncher opens it for a new unpaid subscription of anna's advert.
 * The gateway's card key comes from Firebase Remote Config, which can't be had here: a payment that
 * passes the checks is ordered and then ends in the app's error, unpaid. That error comes after the order
 * and the Remote Config fetch on background threads: a loaded machine is given longer for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h1500dp")
class PaymentTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private fun openPayment(): View {
        StandInApplication.signIn()
        // The paid-features screen has made the subscription (premium for a week) before it pays.
        val connection = URL("https://subscriptions.api.${StandInApplication.server.domain()}/subscriptions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<OnlinerAccountManager>().peekAuthToken())
        connection.outputStream.use { it.write("""{"period_id":1,"features":[{"id":1,"entity":{"id":"101"}}]}""".toByteArray()) }
        val subscription = JSONArray(connection.inputStream.bufferedReader().readText()).getJSONObject(0)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val launcher = PaymentLauncher(caller.get())
        caller.start().resume()
        launcher.launchPayment(caller.get(), subscription.getLong("id"), "101", "7.00", 7, "Premium", null, null)
        val root = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(caller.get()).nextStartedActivity).setup().get().window.decorView
        assertTrue(idleUntil { texts(root).contains("VISA • 1111") })
        return root
    }

    @Test
    fun savedCardIsChosenAndPaid() {
        val root = openPayment()
        // anna's card, valid till 12/29, is shown valid and chosen.
        assertFalse(texts(root).contains("The card has expired"))
        assertTrue(root.findViewById<RadioButton>(R.id.check_button).isChecked)
        root.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(idleUntil(30_000) { texts(root).contains("Something went wrong. Try again") })
    }

    @Test
    fun newCardIsCheckedBeforeSending() {
        val root = openPayment()
        (root.findViewById<View>(R.id.add_card_layout).parent as View).findViewById<View>(R.id.card_layout).performClick()
        fun pay(number: String, expiry: String, cvv: String) {
            val form = root.findViewById<View>(R.id.add_card_layout).parent as View
            form.findViewById<EditText>(R.id.card_number).setText(number)
            form.findViewById<EditText>(R.id.card_expired).setText(expiry)
            form.findViewById<EditText>(R.id.card_cvv).setText(cvv)
            root.findViewById<View>(R.id.pay_button).performClick()
        }
        // A VISA number too short, a month already past, a two-digit CVV: refused, nothing is sent.
        pay("4111 1111", "0120", "12")
        assertTrue(idleUntil { texts(root).containsAll(listOf("The card number is not valid", "The card has expired", "The CVV code is not valid")) })
        assertFalse(idleUntil { texts(root).contains("Something went wrong. Try again") })
        // A whole number, a date to come and a CVV go on to the order and the gateway.
        pay("4111 1111 1111 1111", "1230", "123")
        assertTrue(idleUntil(30_000) { texts(root).contains("Something went wrong. Try again") })
        assertFalse(texts(root).contains("The card number is not valid"))
    }
}
