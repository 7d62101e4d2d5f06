package by.dorrinix.ab.activity.profile

import android.app.Activity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h3000dp")
class ProfileTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun profileShowsTheUsersAdverts() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        StandInApplication.signIn()
        val adverts = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        adverts.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_profile, 0)
        val intent = shadowOf(adverts).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val profile = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idleUntil { false }
        println("TEXTS " + texts(profile.window.decorView))
        val frag = (profile as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment>().single()
        val ad = frag.getAdvertsRecycler().adapter as com.airbnb.epoxy.EpoxyControllerAdapter
        val recycler = frag.getAdvertsRecycler()
        for (i in 0 until ad.itemCount) println("MODEL $i " + ad.getModelAtPosition(i).javaClass.simpleName + " " + (recycler.findViewHolderForAdapterPosition(i) != null))
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.up_container).performClick()
        idleUntil { false }
        println("UP " + StandInApplication.server.toString())
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.more_container).performClick()
        println("MYADS " + frag.myAdsMode)
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        println("POPUP " + popup)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.close_advert))
        idleUntil { false }
        println("AFTERCLOSE " + texts(frag.view!!))
        println("SERVER101 " + java.net.URL("https://ab.api.${StandInApplication.server.domain()}/adverts/101").readText().take(400))
        for (a in frag.presenter.adverts) println("ADVERT " + a.id + " open=" + a.shortEntity?.isOpen + " user=" + a.userEntity)
        frag.openPremiumForAdvert("104")
        val subs = shadowOf(profile).nextStartedActivity
        println("SUBS " + subs)
        val sa = Robolectric.buildActivity(by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity::class.java, subs).setup().get()
        idleUntil { false }
        println("STEXTS " + texts(sa.window.decorView))
        val srec = sa.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        println("SCOUNT " + srec.adapter?.itemCount)
        srec.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.select_button).performClick()
        idleUntil { shadowOf(sa).nextStartedActivity?.also { println("PAY " + it + " " + it.extras) } != null }
        println("STEXTS2 " + texts(sa.window.decorView))
    }
}
