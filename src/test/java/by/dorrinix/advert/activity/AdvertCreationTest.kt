package by.dorrinix.advert.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.widget.Spinner
import android.widget.TextView
import app.advert.options.PhotoGridAdapter
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.widget.MaterialSpinnerButton
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import com.google.android.material.navigation.NavigationView
import gallery.GalleryPhoto
import org.json.JSONObject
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
import java.net.URL

/** Create an advert: a signed-in user opens the wizard from the drawer, goes through its steps and submits it to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AdvertCreationTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    /** Clicks the accept button of [from] (if it has one) until it starts the next step, and opens that step as started. */
    private fun next(from: Activity): AdvertCreationActivity {
        var next: Intent? = null
        assertTrue(idleUntil { from.findViewById<View>(R.id.button_accept)?.performClick(); shadowOf(from).nextStartedActivity?.also { next = it } != null })
        return Robolectric.buildActivity(AdvertCreationActivity::class.java, next).setup().get()
    }

    /** Opens the picker that [button] of [host] starts, clicks the row showing [row] and hands its result back. */
    private fun pick(host: Activity, button: Int, row: String) {
        assertTrue(idleUntil { host.findViewById<View>(button).run { isShown && performClick() } && shadowOf(host).peekNextStartedActivity() != null })
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertTrue(row + StandInApplication.texts(picker.window.decorView), idleUntil { click(picker, row); picker.isFinishing })
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Clicks the row of [screen] that shows [row]: the text's own clickable, an ancestor's, or a view laid over the row. */
    private fun click(screen: Activity, row: String): Boolean {
        val found = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, row, View.FIND_VIEWS_WITH_TEXT) }
        return found.firstOrNull()?.let { v -> generateSequence(v) { it.parent as? View }
            .firstNotNullOfOrNull { a -> (sequenceOf(a) + ((a as? ViewGroup)?.children ?: emptySequence())).firstOrNull { it.hasOnClickListeners() } }?.performClick() } == true
    }

    @Test
    fun createsAnAdvert() {
        // Spinners tell their listener of a selection after layout, with the selected row, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val app = RuntimeEnvironment.getApplication()
        StandInApplication.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS)
        // The drawer's "Sell a car" opens the wizard, which opens its first step.
        val list = Robolectric.buildActivity(AdvertsActivity::class.java).setup().get()
        list.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_navigation_create_advert, 0)
        val photos = next(Robolectric.buildActivity(AdvertCreationActivity::class.java, shadowOf(list).nextStartedActivity).setup().get())
        assertEquals("photos", photos.intent.getStringExtra("step"))
        // The photos step left empty tells that a photo is needed and stays.
        assertTrue(idleUntil { photos.findViewById<View>(R.id.button_accept)?.takeIf { it.isShown }?.performClick()
            app.getString(R.string.message_error_car_review_photos) in StandInApplication.texts(photos.window.decorView) })
        // With no photos the step shows its empty view with the pick buttons; with photos, their list.
        val empty = photos.findViewById<View>(R.id.container_empty)
        val content = photos.findViewById<View>(R.id.content)
        assertTrue(empty.isShown && !content.isShown)
        photos.findViewById<View>(R.id.button_pick_photo_system).performClick()
        val picked = ArrayList((1..3).map { i ->
            GalleryPhoto(i, Uri.fromFile(File(app.cacheDir, "car$i.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }))
        })
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("photos", picked))
        assertTrue(idleUntil { content.isShown && !empty.isShown })
        // Removing one of the three leaves the list shown, with the other two.
        val grid = photos.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { grid.findViewById<View>(R.id.button_remove)?.performClick() == true })
        assertTrue(idleUntil { content.isShown && !empty.isShown && (grid.adapter as PhotoGridAdapter).photoUris.size == 2 })
        val car = next(photos)
        // The car step left empty marks its fields and stays.
        idleUntil { car.findViewById<View>(R.id.button_accept).isShown }
        car.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(car.findViewById<MaterialSpinnerButton>(R.id.button_manufacturer).hasError)
        assertEquals(null, shadowOf(car).peekNextStartedActivity())
        pick(car, R.id.button_manufacturer, "BMW")
        pick(car, R.id.button_model, "3 Series")
        car.findViewById<TextView>(R.id.edit_year).text = "2012"
        pick(car, R.id.button_generation, "F30")
        pick(car, R.id.button_color, "Black")
        for (spinner in listOf(R.id.spinner_body, R.id.spinner_state, R.id.spinner_engine, R.id.spinner_drive, R.id.spinner_transmission))
            car.findViewById<Spinner>(spinner).setSelection(1)
        car.findViewById<TextView>(R.id.edit_odometer_amount).text = "120000"
        // A capacity typed with a decimal comma is marked as missing; the step stays.
        car.findViewById<TextView>(R.id.edit_engine_capacity).text = "2,0"
        car.findViewById<View>(R.id.button_accept).performClick()
        assertEquals(null, shadowOf(car).peekNextStartedActivity())
        car.findViewById<TextView>(R.id.edit_engine_capacity).text = "2.0"
        val options = next(car)
        assertTrue(idleUntil { click(options, "Air conditioning") })
        val description = next(options)
        description.findViewById<TextView>(R.id.edit_description).text = "One owner, full service history."
        val seller = next(description)
        assertEquals("seller", seller.intent.getStringExtra("step"))
        idleUntil { seller.findViewById<View>(R.id.button_accept).isShown }
        // So does the seller step: its place, name and first phone are marked.
        seller.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(seller.findViewById<MaterialSpinnerButton>(R.id.button_location_country).hasError && !seller.isFinishing)
        seller.findViewById<Spinner>(R.id.spinner_seller).setSelection(1)
        seller.findViewById<TextView>(R.id.edit_seller_name).text = "Anna"
        seller.findViewById<TextView>(R.id.edit_phone1).text = "+375291112233"
        seller.findViewById<TextView>(R.id.edit_price_amount).text = "15500"
        pick(seller, R.id.button_location_country, "Belarus")
        pick(seller, R.id.button_location_region, "Minsk region")
        pick(seller, R.id.button_location_city, "Minsk")
        seller.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(idleUntil { seller.isFinishing })
        // Each step hands the wizard's result back to the one that started it; the first opens the profile.
        val steps = listOf(photos, car, options, description, seller)
        for (i in 3 downTo 0) shadowOf(steps[i]).receiveResult(steps[i + 1].intent, shadowOf(steps[i + 1]).resultCode, Intent())
        assertEquals(ProfileActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)
        val adverts = URL("https://ab.api.${StandInApplication.server.domain()}/users/1/adverts").readText()
        assertTrue(adverts, adverts.contains(""""title":"BMW 3 Series, 2012"""") && adverts.contains(""""amount":"15500"""")
            && Regex(""""images":\[\{[^]]*/files/\d+\.jpg[^]]*\},\{""").containsMatchIn(adverts))
        // The newest advert, the one just sent, keeps the equipment ticked on the options step.
        assertEquals("air_conditioning", JSONObject(adverts).getJSONArray("adverts").getJSONObject(0).getJSONArray("equipment")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0).getString("id"))
        // Its owner edits it from the advert screen: the edit steps open with its values, and the seller step sends the new price.
        val id = JSONObject(adverts).getJSONArray("adverts").getJSONObject(0).getString("id")
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, AdvertActivity.newIntent(app, id)).setup().get()
        val recycler = advert.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(idleUntil { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1); advert.findViewById<View>(R.id.container_action_edit_active)?.performClick() == true })
        var step = Robolectric.buildActivity(AdvertCreationActivity::class.java, shadowOf(advert).nextStartedActivity).setup().get()
        while (step.intent.getStringExtra("step") != "seller") step = next(step)
        idleUntil { step.findViewById<View>(R.id.button_accept).isShown }
        step.findViewById<TextView>(R.id.edit_price_amount).text = "14900"
        step.findViewById<View>(R.id.button_accept).performClick()
        assertTrue(idleUntil { step.isFinishing })
        val saved = URL("https://ab.api.${StandInApplication.server.domain()}/adverts/$id").readText()
        assertTrue(saved, saved.contains(""""amount":"14900"""") && saved.contains("BMW 3 Series, 2012") && saved.contains("+375 29 111-22-33"))
    }
}
