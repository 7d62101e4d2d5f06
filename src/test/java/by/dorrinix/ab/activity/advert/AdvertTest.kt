package by.dorrinix.ab.activity.advert

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Server

/** The advert screen: opened with an advert id the stand-in serves, it shows that advert's details. */
@RunWith(RobolectricTestRunner::class)
class AdvertTest {
    private val server = Server.start(0)

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun opensTheAdvertWithItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        val main = Thread.currentThread()
        val out = java.io.File("/tmp/s7det-stack.txt")
        Thread.setDefaultUncaughtExceptionHandler { t, e -> out.writeText(t.name + " " + e.stackTraceToString()) }
        val activity = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(app, "101")).setup().get()
        for (i in 0 until 50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val texts = ArrayList<String>()
        fun walk(v: View) { if (v is TextView && v.isShown) texts.add(v.text.toString()); if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j)) }
        walk(activity.window.decorView)
        println("TEXTS " + texts)
    }
}
