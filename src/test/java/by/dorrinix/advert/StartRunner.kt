package by.dorrinix.advert

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.Server
import java.io.File
import java.time.Duration

/**
 * The start command (README; run only by -Dtest=StartRunner): launches the launcher activity with the
 * backend stand-in running, follows the screens it opens, writes a screenshot of each to target/screens/
 * and prints their visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {
    @Test
    fun start() {
        Server.start(0).use { server ->
            val app = RuntimeEnvironment.getApplication()
            app.getSharedPreferences("DOMAIN_PREFERENCES", 0).edit().putString("DOMAIN", server.domain()).commit()
            // The device's id, which every device has and the host leaves empty.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f40")
            var intent: Intent? = app.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
            ).single().let { Intent(Intent.ACTION_MAIN).setClassName(app, it.activityInfo.name) }
            var screen = 0
            while (intent?.component != null && screen < 10) {
                screen++
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                // Lets posted actions and the stand-in's answers arrive, about three seconds.
                repeat(30) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(100)
                }
                val file = File("target/screens/%02d-%s.png".format(screen, type.simpleName))
                shoot(activity.window.decorView, file)
                println("== screen $screen: ${type.name} ($file)")
                texts(activity.window.decorView).forEach { println("   $it") }
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null && intent.component == null) println("== then: $intent")
            }
        }
        GlobalContext.stopKoin()
    }

    private fun shoot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
