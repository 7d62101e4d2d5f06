package by.dorrinix.advert.activity

import android.app.Activity
import android.os.Looper
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import mode.CreateMode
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
import org.robolectric.Shadows.shadowOf
import by.dorrinix.advert.StandInApplication
import java.net.URL
import java.time.Duration
import java.util.Date
import javax.net.ssl.HttpsURLConnection

/** Create an advert: a signed-in user opens the wizard and it shows its first step, the photos. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertCreationTest {
    private val server get() = StandInApplication.server
    private val uncaught = mutableListOf<Throwable>()

    @After
    fun tearDown() {
        server.close()
        GlobalContext.stopKoin()
    }

    /** Signs anna in at the stand-in and keeps her session the way the app's sign-in screen does. */
    private fun signIn() {
        val connection = URL("https://user.api.${server.domain()}/login").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"login":"anna","password":"secret1"}""".toByteArray()) }
        val body = connection.inputStream.bufferedReader().readText()
        val token = Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
        val refresh = Regex("\"refresh_token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
        val manager = GlobalContext.get().get<OnlinerAccountManager>()
        manager.finishLogin(Robolectric.buildActivity(Activity::class.java).setup().get(), null,
            User(1, "anna", null, "anna@mail.example", true, null), UserCredentials(token, refresh, Date(System.currentTimeMillis() + 3_600_000)))
    }

    @Test
    fun creationOpensThePhotosStep() {
        // Errors of the app's background threads fail the test (Crashlytics' handler would end the JVM); Firebase's
        // session client gets no binder for its service under Robolectric and is left out.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) synchronized(uncaught) { uncaught.add(e) }
        }
        val app = RuntimeEnvironment.getApplication()
        signIn()
        val wizard = Robolectric.buildActivity(AdvertCreationActivity::class.java,
            AdvertCreationActivity.createStartIntent(app)).setup().get()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty())
        val next = shadowOf(wizard).nextStartedActivity
        assertEquals(AdvertCreationActivity::class.java.name, next.component!!.className)
        assertEquals("photos", next.getStringExtra("step"))
        assertEquals(CreateMode.ADVERT_CREATION, next.getSerializableExtra("mode"))
    }
}
