package by.dorrinix.advert.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import gallery.GalleryPhoto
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
import java.io.File

/** Create an advert: a signed-in user goes through the wizard's steps and submits it to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertCreationTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    /** Opens the step that [from] started last, as the wizard starts it. */
    private fun nextStep(from: Activity): AdvertCreationActivity {
        var next: Intent? = null
        assertTrue(idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null })
        println("NEXT " + next + " " + next!!.extras?.keySet()?.map { it to next!!.extras!!.get(it) })
        return Robolectric.buildActivity(AdvertCreationActivity::class.java, next).setup().get()
    }

    @Test
    fun createsAnAdvert() {
        // Spinners tell their listener of a selection after layout, with the selected row, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val app = RuntimeEnvironment.getApplication()
        StandInApplication.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photos = nextStep(Robolectric.buildActivity(AdvertCreationActivity::class.java,
            AdvertCreationActivity.createStartIntent(app)).setup().get())
        photos.findViewById<View>(R.id.button_pick_photo_system).performClick()
        val picked = ArrayList((1..2).map { i ->
            GalleryPhoto(i, Uri.fromFile(File(app.cacheDir, "car$i.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }))
        })
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("photos", picked))
        photos.findViewById<View>(R.id.button_accept).let { accept ->
            assertTrue(idleUntil { accept.performClick(); shadowOf(photos).peekNextStartedActivity() != null })
        }
        val car = nextStep(photos)
        assertEquals("car", car.intent.getStringExtra("step"))
    }
}
