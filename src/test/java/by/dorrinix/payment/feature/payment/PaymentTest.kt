package by.dorrinix.payment.feature.payment

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.ComponentActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import by.dorrinix.payment.feature.card_3ds.Card3dsSecureActivity
import by.dorrinix.payment.feature.payment_timeout.PaymentTimeoutActivity
import org.json.JSONArray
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
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

/**
 * The payment screen as PaymentLauncher opens it for a new unpaid subscription of anna's advert, against the
 * stand-in gateway, whose card key the app fetches from the stand-in's Firebase Remote Config. The key's fetch
 * and the gateway's answers come on background threads: a loaded machine is given longer for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h1500dp")
class PaymentTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    private lateinit var caller: ComponentActivity
    private lateinit var request: android.content.Intent
    private var outcome: Status? = null

    private fun openPayment(login: String = "anna", password: String = "secret1", advert: String = "101", shows: String = "VISA • 1111"): PaymentActivity {
        StandInApplication.signIn(login, password)
        // The paid-features screen has made the subscription (premium for a week) before it pays.
        val connection = URL("https://subscriptions.api.${StandInApplication.server.domain()}/subscriptions").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer " + GlobalContext.get().get<OnlinerAccountManager>().peekAuthToken())
        // boris has yet to accept the site rules: this request accepts them, as their screen does.
        connection.setRequestProperty("X-Onliner-Site-Rules", "true")
        connection.outputStream.use { it.write("""{"period_id":1,"features":[{"id":1,"entity":{"id":"$advert"}}]}""".toByteArray()) }
        val subscription = JSONArray(connection.inputStream.bufferedReader().readText()).getJSONObject(0)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        caller = controller.get()
        val launcher = PaymentLauncher(caller)
        controller.start().resume()
        launcher.launchPayment(caller, subscription.getLong("id"), advert, "7.00", 7, "Premium", null) { status, _ -> outcome = status }
        request = shadowOf(caller).nextStartedActivity
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, request).setup().get()
        assertTrue(idleUntil { texts(payment.window.decorView).contains(shows) })
        return payment
    }

    /** A user with no saved card gets the first-card form and the pay button. */
    @Test
    fun userWithoutCardsGetsTheNewCardForm() {
        val payment = openPayment("boris", "secret2", "102", "New card")
        val root = payment.window.decorView
        assertTrue(texts(root).contains("Payment method"))
        assertTrue(root.findViewById<View>(R.id.pay_button).isShown)
    }

    /** Pays by anna's saved card, valid till 12/29 and chosen; gives once the gateway has taken the payment. */
    private fun payBySavedCard(payment: PaymentActivity) {
        val root = payment.window.decorView
        assertFalse(texts(root).contains("The card has expired"))
        assertTrue(root.findViewById<RadioButton>(R.id.check_button).isChecked)
        root.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(idleUntil(30_000) { payment.getViewModel().channelKey != null })
    }

    @Test
    fun savedCardStaysUnpaidAndTimesOut() {
        val payment = openPayment()
        payBySavedCard(payment)
        // No status comes within the view model's minute (on the looper's clock): the timeout notice opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        val notice = shadowOf(payment).nextStartedActivity
        assertEquals(PaymentTimeoutActivity::class.java.name, notice.component?.className)
        assertFalse(payment.isFinishing)
        val timeout = Robolectric.buildActivity(PaymentTimeoutActivity::class.java, notice).setup().get()
        assertTrue(texts(timeout.window.decorView).contains(timeout.getString(R.string.payment_timeout_message)))
    }

    /** Offline for Firebase's hosts (their proxy refuses) when paying: the gateway key cannot be fetched, and the screen says so. */
    @Test
    fun payingWhileTheKeyCannotBeFetchedSaysSo() {
        val payment = openPayment()
        System.setProperty("https.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        payment.window.decorView.findViewById<View>(R.id.pay_button).performClick()
        assertTrue(idleUntil(30_000) { texts(payment.window.decorView).contains("Something went wrong. Try again") })
        assertFalse(payment.binding.progressLayout.isShown)
    }

    // The paid status comes by a live event, and the live-update client (CentrifugeManager) keeps the first app of its class
    // loader, as it does for a process: a sandbox of its own gives it this test's app, whatever test of the default one ran before.
    @Test
    @Config(instrumentedPackages = ["by.dorrinix.payment"])
    fun paidOrderEndsWithThePaidResult() {
        val payment = openPayment()
        payBySavedCard(payment)
        StandInApplication.server.setOrderPaid(payment.getViewModel().cardHolder)
        assertTrue(idleUntil(30_000) { payment.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        // The caller's launcher hands the outcome on, as the paid-features screen reads it.
        shadowOf(caller).receiveResult(request, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        assertEquals(Status.SUCCESSFUL, outcome)
    }

    // The gateway asks for 3-D Secure by a live event, and the live-update client (CentrifugeManager) keeps the first
    // app of its class loader, as it does for a process: the packages instrumented here give this test a sandbox of its own.
    @Test
    @Config(instrumentedPackages = ["by.dorrinix.centrifuge", "by.dorrinix.payment"])
    fun newCardIsCheckedAndConfirmedBy3ds() {
        val payment = openPayment()
        val root = payment.window.decorView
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
        assertFalse(idleUntil(2_000) { payment.getViewModel().cardHolder != null })
        // A whole number with a wrong check digit goes to the gateway, which refuses it.
        pay("4111 1111 1111 1112", "1230", "123")
        assertTrue(idleUntil(30_000) { texts(root).contains("Could not add the card") })
        // A good card: the gateway asks for 3-D Secure, and its page opens.
        pay("4111 1111 1111 1111", "1230", "123")
        assertTrue(idleUntil(30_000) { shadowOf(payment).peekNextStartedActivity() != null })
        val page = shadowOf(payment).nextStartedActivity
        val url = "https://paygate.api.${StandInApplication.server.domain()}/3ds/${payment.getViewModel().channelKey}"
        assertEquals(url, page.getStringExtra("url"))
        val secure = Robolectric.buildActivity(Card3dsSecureActivity::class.java, page).setup().get()
        assertTrue(idleUntil { webView(secure.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == url })
        assertFalse(payment.isFinishing)
        // The bank sends the user back to the return address the app gave it (the page's link): the page hides.
        val back = Uri.parse(Regex("href=\"([^\"]+)\"").find(URL(url).readText())!!.groupValues[1])
        val web = webView(secure.window.decorView)!!
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(idleUntil { webView(secure.window.decorView) == null })
        // The order paid, its status closes the 3-D Secure screen as paid, and the payment screen ends paid.
        StandInApplication.server.setOrderPaid(payment.getViewModel().cardHolder)
        assertTrue(idleUntil(30_000) { secure.isFinishing && payment.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(secure).resultCode)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
