package by.dorrinix.advert

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.cache.ChatCacheManager
import app.chat.history.ChatStore
import app.errors.ReadFailureException
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.authentication.core.entity.UserCredentials
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.Server
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * The app as the tests run it: before the application builds its component, the backend stand-in
 * starts and the app's domain setting (DOMAIN, which the component reads once) points at it, and
 * the device gets the Android id that every device has and the host leaves empty; as a device, it refuses an
 * activity that the manifest does not declare. The tests share one JVM,
 * so the process-wide state that a new process would start without is cleared.
 */
class StandInApplication : OnlinerApplication() {
    override fun onCreate() {
        server = Server.start(0)
        getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
        // Firebase's fixed hosts (the payment part's Remote Config) go through the stand-in's CONNECT handler; the app's own go direct.
        System.setProperty("https.proxyHost", "localhost")
        System.setProperty("https.proxyPort", server.proxyPort().toString())
        System.setProperty("http.nonProxyHosts", "localhost|*.localhost")
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f40")
        // A new app is a new process: the chat's process-wide store (holding the first app's backend) and history cache start anew.
        ChatStore.instance = null
        ChatCacheManager.instance = null
        // So does the payment part's Firebase app, which FirebaseApp keeps process-wide.
        FirebaseApp.getApps(this).filter { it.name == "paygate" }.forEach { it.delete() }
        // And Material's snackbar queue: an ended test's bar, whose timeout never came, would be dismissed first, and the
        // new bar, which the queue holds weakly while it waits, could be collected meanwhile and never show.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").run {
            val manager = getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
            listOf("currentSnackbar", "nextSnackbar").forEach { getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
        }
        // And the app's event bus (AnalyticsTracker): an ended test's screens, still subscribed, would reload at this test's
        // events against their closed stand-in, and their errors would take the bar from this test's screen.
        var relay = AnalyticsTracker::class.java.getDeclaredField("relay").apply { isAccessible = true }.get(null)
        relay = relay.javaClass.getDeclaredField("actual").apply { isAccessible = true }.get(relay)
        val subscribers = relay.javaClass.getDeclaredField("subscribers").apply { isAccessible = true }.get(relay) as AtomicReference<*>
        (subscribers.get() as Array<*>).forEach { (it as Disposable).dispose() }
        // An ended test's screens stay in the JVM: a call of theirs still open when its stand-in closes fails after its flow
        // is gone, and Rx hands that failed read to the thread's handler, Crashlytics', which would end the JVM and every
        // test after it. Such a read is dropped; any other undelivered error still ends the run, as it ends the app.
        RxJavaPlugins.setErrorHandler { error ->
            val cause = (error as? UndeliverableException)?.cause
            if (cause !is ReadFailureException && cause !is IOException) Thread.currentThread().run { error.printStackTrace(); uncaughtExceptionHandler.uncaughtException(this, error) }
        }
        // A device refuses to start an activity that no app declares; its own apps answer the permission dialog, the share
        // sheet, the camera, the app's settings page and its store page (a store that is not Google's: Play services are missing here).
        shadowOf(this).checkActivities(true)
        for ((app, action, scheme) in listOf(Triple(packageManager.permissionControllerPackageName, PackageManager.ACTION_REQUEST_PERMISSIONS, null),
            Triple("android", Intent.ACTION_CHOOSER, null), Triple("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE, null),
            Triple("com.android.settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"), Triple("store", Intent.ACTION_VIEW, "market"))) {
            val screen = ComponentName(app, "$app.Main")
            shadowOf(packageManager).addActivityIfNotPresent(screen)
            shadowOf(packageManager).addIntentFilterForActivity(screen, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); scheme?.let(::addDataScheme) })
        }
        super.onCreate()
    }

    companion object {
        lateinit var server: Server

        /** Signs a user of the stand-in in as the sign-in screen ends: its tokens go into the app's own account. */
        fun signIn(login: String = "anna", password: String = "secret1"): User {
            val connection = URL("https://user.api.${server.domain()}/login").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(JSONObject().put("login", login).put("password", password).toString().toByteArray()) }
            val tokens = JSONObject(connection.inputStream.bufferedReader().readText())
            val user = User(1, login, null, "$login@mail.example", true, "+375291112233")
            GlobalContext.get().get<OnlinerAccountManager>().finishLogin(Robolectric.buildActivity(Activity::class.java).get(), null, user,
                UserCredentials(tokens.getString("access_token"), tokens.getString("refresh_token"),
                    Date(System.currentTimeMillis() + tokens.getLong("expires_in") * 1000)))
            return user
        }

        /** Runs the main looper until [done] holds or [millis] pass (ten seconds), and tells whether it holds. */
        fun idleUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
            val deadline = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }

        /** The texts that a view and the views inside it show. */
        fun texts(view: View): List<String> = when {
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.isShown -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
