package by.dorrinix.payment.feature.payment

import android.content.Intent
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payment screen, opened for a subscription as PaymentLauncher opens it, lists the signed-in user's saved card and the new card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PaymentTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun paymentScreenShowsTheSavedCards() {
        val app = RuntimeEnvironment.getApplication()
        StandInApplication.signIn()

        val intent = Intent(app, PaymentActivity::class.java)
            .putExtra("subscription_id", 1L).putExtra("amount", "10.00").putExtra("advert_id", "1")
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { texts(activity.window.decorView).any { it.contains("1111") } })
    }
}
