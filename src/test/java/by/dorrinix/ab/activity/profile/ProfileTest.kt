/*
 * Exercises the profile of a signed-in user, reached from the drawer. The h3000dp qualifier gives
 * a tall screen, so more list rows have holders for findViewHolderForAdapterPosition. row() finds
 * Epoxy rows by their model rather than by position, and next() follows started screens by
 * class-name suffix. post() calls the server's HTTP endpoints directly with a bearer token from
 * its login endpoint, for steps that belong to screens not built here. Every action is followed by
 * an idleUntil wait on text or presenter state.
 */
package by.dorrinix.ab.activity.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity
import by.dorrinix.ab.epoxy_holders.advert.AdvertSubscriptionModel
import by.dorrinix.ab.epoxy_holders.advert.PromoteUserAdvertModel
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertUserActionModel
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowPopupMenu
import java.net.HttpURLConnection
import java.net.URL

/** The drawer's profile of signed-in anna: her adverts and reviews, up and close, paid features up to the payment screen, renewal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h3000dp")
class ProfileTest {
    @After
    fun tearDown() {
        // Both steps run after every test so that no server or global Koin context is left for the
        // next one.
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun profileShowsAdvertsAndReviewsAndUpsAndClosesAdverts() {
        val adverts = openProfileAdverts()
        assertTrue(idleUntil { texts(adverts.requireActivity().window.decorView).containsAll(listOf("Audi A4, 2010", "Volkswagen Passat, 2011", "Economical city car")) })
        // After advert 101 is raised, its row shows a text starting "The advert can be raised
        // again", which the next wait looks for.
        row(adverts) { (it as? AdvertUserActionModel)?.advert?.id == "101" }.findViewById<View>(R.id.up_container).performClick()
        assertTrue(idleUntil { texts(adverts.view!!).any { it.startsWith("The advert can be raised again") } })
        row(adverts) { (it as? AdvertUserActionModel)?.advert?.id == "104" }.findViewById<View>(R.id.more_container).performClick()
        // The more button shows a popup menu. Its listener is invoked directly with the close
        // item, as a selection would invoke it.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.close_advert))
        // The closing is checked on presenter state, where advert 104's short entity must report
        // isOpen false.
        assertTrue(idleUntil { adverts.presenter.adverts.single { it.id == "104" }.shortEntity?.isOpen == false })
        // A pull on the list loads the adverts again and stops the spinner.
        val swipe = adverts.getSwipeRefreshLayout()
        // onRefresh is called directly, not by a swipe, so the spinner is set by hand. The wait
        // then requires the fragment to clear it once the adverts reload.
        swipe.isRefreshing = true
        adverts.onRefresh()
        assertTrue(idleUntil { !swipe.isRefreshing && "Audi A4, 2010" in texts(adverts.view!!) })
    }

    @Test
    fun promotionOpensPaidFeaturesGoesOnToPayAndTurnsRenewalOn() {
        val adverts = openProfileAdverts()
        // Without this wait for the adverts to load, row() would throw from first() on an empty
        // adapter.
        idleUntil { adverts.presenter.adverts.isNotEmpty() }
        row(adverts) { it is PromoteUserAdvertModel && it.advertId == "104" }.findViewById<View>(R.id.expanded_send_request).performClick()
        // This intent builds the features screen and later carries the cancelled result back to
        // the profile.
        val featuresIntent = next(adverts.requireActivity(), "SubscriptionsActivity")
        val features = Robolectric.buildActivity(SubscriptionsActivity::class.java, featuresIntent).setup().get()
        assertTrue(idleUntil { texts(features.window.decorView).containsAll(listOf("Premium", "Auto up", "49,00")) })
        // Adapter position 0 is the first plan. The !! fails if its holder is not bound.
        features.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.select_button).performClick()
        val payment = next(features, "PaymentActivity")
        assertEquals("104", payment.getStringExtra("advert_id"))
        // The amount is passed as a string with a comma decimal separator, exactly as the features
        // list shows it.
        assertEquals("49,00", payment.getStringExtra("amount"))
        // The payment screen closed unpaid gives no status: the features stay open, and leaving them keeps the profile.
        shadowOf(features).receiveResult(payment, Activity.RESULT_CANCELED, null)
        // A RESULT_CANCELED with no data intent must leave the features screen open.
        assertFalse(features.isFinishing)
        shadowOf(adverts.requireActivity()).receiveResult(featuresIntent, Activity.RESULT_CANCELED, null)
        // The payment screen (another job) orders and pays the subscription; the profile's row of it then turns renewal on.
        val domain = StandInApplication.server.domain()
        // Logs in with the seeded user's credentials. The access_token field of the JSON answer
        // authorises the order request.
        val token = JSONObject(post("https://user.api.$domain/login", null, """{"login": "anna", "password": "secret1"}""")).getString("access_token")
        // The subscription id comes from the payment intent's long extra, defaulting to 0, and is
        // sent as a one-element JSON array.
        val order = post("https://subscriptions.api.$domain/orders", token, """{"subscriptions": [${payment.getLongExtra("subscription_id", 0)}]}""")
        // The order is marked paid by the id the order answer returned, so a fresh profile loads
        // an active subscription.
        StandInApplication.server.setOrderPaid(JSONObject(order).getString("id"))
        val paid = Robolectric.buildActivity(ProfileActivity::class.java).setup().get().supportFragmentManager.fragments.filterIsInstance<UserAdvertsFragment>().single()
        // The joined string is searched because "Active till" is only a prefix inside a longer
        // text.
        assertTrue(idleUntil { "Active till" in texts(paid.view!!).joinToString() })
        row(paid) { it is AdvertSubscriptionModel }.findViewById<View>(R.id.subscription_recurrent_button).performClick()
        assertTrue(idleUntil { "Active, renews automatically" in texts(paid.view!!) })
    }

    @Test
    fun reviewSheClosedShowsItsStatusRowWithTheReason() {
        StandInApplication.signIn()
        val domain = StandInApplication.server.domain()
        val token = JSONObject(post("https://user.api.$domain/login", null, """{"login": "anna", "password": "secret1"}""")).getString("access_token")
        // Review 203 is closed on the server before the profile opens, so the reviews tab loads it
        // already closed.
        post("https://ab.api.$domain/reviews/203/close", token, "{}")
        // Her reviews tab: the closed review's status row shows the status and the closure reason.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Page 1 of the view pager is the reviews tab.
        profile.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // Exactly two copies of the reason text are required, so both a missing and an extra copy
        // fail.
        assertTrue(idleUntil { texts(profile.window.decorView).let { it.contains("author") && it.count { text -> text == "The review was closed by a moderator" } == 2 } })
    }

    private fun openProfileAdverts(): UserAdvertsFragment {
        StandInApplication.signIn()
        // The test starts from AdvertsActivity so that the profile is reached through the drawer
        // item.
        val start = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        start.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_profile, 0)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, next(start, "ProfileActivity")).setup().get()
        // single() fails unless exactly one UserAdvertsFragment is attached.
        return profile.supportFragmentManager.fragments.filterIsInstance<UserAdvertsFragment>().single()
    }

    /** The next screen of that name that [activity] starts (others it starts, such as permission requests, are passed over). */
    private fun next(activity: Activity, screen: String): Intent {
        var found: Intent? = null
        // Each poll drains started intents until one's class name ends with the given screen name.
        // Intents passed over are consumed and cannot be read later.
        idleUntil { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith(screen) == true }?.also { found = it } != null }
        // Throws if no such screen was started before idleUntil gave up.
        return found!!
    }

    private fun post(url: String, token: String?, body: String): String {
        // Sends body as a JSON POST, adding a bearer header only when a token is given. Reading
        // the input stream throws for error status codes, which fails the test.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        // use closes the output stream after the UTF-8 bytes are written, which ends the request
        // body.
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    private fun row(adverts: UserAdvertsFragment, model: (Any) -> Boolean): View {
        val adapter = adverts.getAdvertsRecycler().adapter as EpoxyControllerAdapter
        // first() throws NoSuchElementException when no model matches. The !! on the next line
        // fails when the matching position has no bound holder.
        val position = (0 until adapter.itemCount).first { model(adapter.getModelAtPosition(it)) }
        return adverts.getAdvertsRecycler().findViewHolderForAdapterPosition(position)!!.itemView
    }
}
