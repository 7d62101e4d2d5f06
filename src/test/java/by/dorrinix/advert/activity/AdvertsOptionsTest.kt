package by.dorrinix.advert.activity

import adverts.AdvertsCounterFragment
import adverts.OptionsListFragment
import android.content.Intent
import android.os.Looper
import by.dorrinix.advert.R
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
import by.dorrinix.advert.StandInApplication
import java.time.Duration

/** The filters: AdvertsOptionsActivity opens with the options list from the stand-in's dictionaries and the counter it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertsOptionsTest {
    private val server get() = StandInApplication.server

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    @Test
    fun opensWithTheOptionsAndTheCounter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AdvertsOptionsActivity::class.java).putExtra("adverts_count", 3)
        val activity = Robolectric.buildActivity(AdvertsOptionsActivity::class.java, intent).setup().get()
        settle()
        val list = activity.supportFragmentManager.findFragmentById(R.id.container_fragment) as OptionsListFragment
        val counter = activity.supportFragmentManager.findFragmentById(R.id.container_fragment_status) as AdvertsCounterFragment
        // The stand-in's dictionaries reach the list, whose rows are the options.
        assertTrue(list.presenter.cache!!.containsKey("manufacturer"))
        assertEquals(22, list.recyclerView.adapter!!.itemCount)
        assertTrue(counter.counterText.text.contains("3"))
        assertTrue(counter.counterContainer.isEnabled)
    }
}
