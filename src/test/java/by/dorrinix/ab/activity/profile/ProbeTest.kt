package by.dorrinix.ab.activity.profile

import by.dorrinix.advert.BaseApplication
import by.dorrinix.advert.StandInApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class ProbeTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    fun probe() {
        val c = (RuntimeEnvironment.getApplication() as BaseApplication).component
        for (f in c.javaClass.fields) {
            val v = f.get(c)
            if (v is Provider<*>) {
                val r = try { v.get()?.javaClass?.name } catch (e: Throwable) { "THROWS " + e }
                println("PROBE ${f.name} -> $r")
            }
        }
    }
}
