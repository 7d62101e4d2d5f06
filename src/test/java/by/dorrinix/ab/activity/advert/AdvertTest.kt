package by.dorrinix.ab.activity.advert

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The advert screen, opened with the id of an advert the stand-in serves, shows that advert's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun opensTheAdvertWithItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(app, "101")).setup().get()
        assertEquals("101", activity.presenter.advertId)
        assertTrue(activity.findViewById<TextView>(R.id.btn_add_review).isShown)
    }
}
