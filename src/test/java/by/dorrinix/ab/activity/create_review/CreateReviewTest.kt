package by.dorrinix.ab.activity.create_review

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.dorrinix.ab.activity.type_review.TypeReviewActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import gallery.GalleryPhoto
import org.robolectric.RuntimeEnvironment
import app.review.entity.RatingEntity
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import android.view.View
import android.view.ViewGroup
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment
import java.io.File
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.StandInApplication
import by.dorrinix.advert.StandInApplication.Companion.idleUntil
import by.dorrinix.advert.StandInApplication.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

/** Writing a review: from the reviews list's create item, or the profile's, through the car, photos and review steps to sending it and seeing it in its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CreateReviewTest {
    @After
    fun tearDown() {
        StandInApplication.server.close()
        GlobalContext.stopKoin()
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun writesAReviewThroughItsThreeSteps() {
        StandInApplication.signIn()
        val list = Robolectric.buildActivity(ReviewListingActivity::class.java).setup().get()
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_review))
        val editor = Robolectric.buildActivity(CreateReviewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val content = editor.findViewById<View>(R.id.fragmentContainer)
        // The car step offers the car of the user's advert.
        assertTrue(idleUntil { texts(content).contains("Yes, this is my car") })

        // Going on with no car picked flags the make.
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { texts(content).contains("Choose the make") })

        // The advert's car fills the step, which then goes on to the photos.
        content.findViewById<View>(R.id.car_apply).performClick()
        assertTrue(idleUntil { !texts(content).contains("Choose the make") })
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertEquals(CreateReviewStep.PHOTOS, editor.presenter.currentStep)

        // A photo picked on the photos step uploads to the server; the step then goes on.
        assertTrue(idleUntil { editor.supportFragmentManager.findFragmentByTag("PHOTOS")?.isResumed == true })
        val photos = editor.supportFragmentManager.findFragmentByTag("PHOTOS") as CreationPhotosFragment
        val photo = File(editor.cacheDir, "car.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        photos.presenter.addPhotos(listOf(Uri.fromFile(photo)))
        assertTrue(idleUntil { photos.presenter.uploadingUris.isEmpty() })
        assertEquals(emptyMap<Uri, Any>(), photos.presenter.uploadStates)
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { editor.presenter.currentStep == CreateReviewStep.REVIEW })

        // Sending the review step with no marks set flags the unset rating.
        assertTrue(idleUntil { texts(content).contains("Review rules") })
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { texts(content).contains("Give the car a rating") })

        // With tenure, ratings, three marks and both texts, the review is sent and opens in details.
        val step = editor.supportFragmentManager.findFragmentByTag("REVIEW") as ThirdStepCreatingReviewFragment
        val p = step.presenter
        step.onDictionarySelected((p.initialData.attributes!!["tenure"] as List<*>)[0] as Dictionary)
        p.primaryMarks.replaceAll { RatingEntity(it.id, it.title, 4f) }
        assertTrue(idleUntil { p.selectedMarks.size >= 3 })
        p.selectedMarks.take(3).forEach { p.updateMark(it.id, ReviewMarkSelectedState.PLUS, true) }
        p.cons = "A sound family car"
        p.saveTypeReview("Starts every winter morning and costs little to run.")
        editor.findViewById<View>(R.id.actionButton).performClick()
        var details: Intent? = null
        assertTrue(idleUntil { shadowOf(editor).nextStartedActivity?.also { details = it }?.component?.className == ReviewDetailsActivity::class.java.name })
        val shown = Robolectric.buildActivity(ReviewDetailsActivity::class.java, details).setup().get()
        assertTrue(idleUntil { texts(shown.window.decorView).contains("A sound family car") })

        // It is among the user's reviews in the profile.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertTrue(idleUntil { texts(profile.window.decorView).contains("A sound family car") })
        // Its edit button there opens the editor too.
        assertTrue(idleUntil { profile.findViewById<View>(R.id.review_edit)?.isShown == true })
        profile.findViewById<View>(R.id.review_edit).performClick()
        assertTrue(idleUntil { shadowOf(profile).peekNextStartedActivity()?.component?.className == CreateReviewActivity::class.java.name })

        // The details' edit button opens it in the editor; a new text is sent and the details show it.
        assertTrue(idleUntil { shown.findViewById<View>(R.id.review_edit)?.isShown == true })
        shown.findViewById<View>(R.id.review_edit).performClick()
        val opened = shadowOf(shown).nextStartedActivity
        // Turning the device while editing keeps the review's draft.
        val edit = Robolectric.buildActivity(CreateReviewActivity::class.java, opened).setup().recreate().get()
        val form = edit.findViewById<View>(R.id.fragmentContainer)
        assertTrue(idleUntil { texts(form).contains("B8") })
        edit.findViewById<View>(R.id.actionButton).performClick()
        // The review's photo is carried into the photos step.
        assertTrue(idleUntil { (edit.supportFragmentManager.findFragmentByTag("PHOTOS") as? CreationPhotosFragment)?.presenter?.photoUris?.size == 1 })
        edit.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { texts(form).contains("Review rules") })
        val editing = edit.supportFragmentManager.findFragmentByTag("REVIEW") as ThirdStepCreatingReviewFragment
        editing.presenter.saveTypeReview("Starts every winter morning; the tyres wear fast.")
        edit.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { edit.isFinishing })
        shadowOf(shown).receiveResult(opened, shadowOf(edit).resultCode, null)
        assertTrue(idleUntil { texts(shown.window.decorView).contains("Starts every winter morning; the tyres wear fast.") })
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun writesAReviewOfATypedCarFromTheProfileAndEditsIt() {
        StandInApplication.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The profile's reviews tab: its "Write a review" button opens the editor.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        assertTrue(idleUntil { profile.findViewById<View>(R.id.create_review).performClick() && shadowOf(profile).peekNextStartedActivity() != null })
        val editor = Robolectric.buildActivity(CreateReviewActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // A car typed in: make and model picked, then the year (its one generation follows), capacity and mileage typed, the lists chosen.
        val car = editor.findViewById<RecyclerView>(R.id.firstStepList)
        pick(editor, car, "Make", "BMW")
        pick(editor, car, "Model", "3 Series")
        mapOf("Year" to "2014", "Engine capacity" to "2.0", "Mileage" to "85000").forEach { (hint, text) -> input(car, hint).setText(text) }
        assertTrue(idleUntil { texts(car).contains("F30") })
        mapOf("Body" to "Sedan", "Fuel" to "Diesel", "Transmission" to "Automatic", "Drive" to "Rear").forEach { (list, item) -> choose(car, list, item) }
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { editor.presenter.currentStep == CreateReviewStep.PHOTOS })

        // A photo from the gallery; the review step then offers a diesel's pros and cons.
        val photos = editor.supportFragmentManager.findFragmentByTag("PHOTOS") as CreationPhotosFragment
        photos.requireView().findViewById<View>(R.id.button_pick_photo_system).performClick()
        val photo = File(editor.cacheDir, "bmw.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("photos", arrayListOf(GalleryPhoto(1, Uri.fromFile(photo)))))
        assertTrue(idleUntil { photos.presenter.photoUris.size == 1 && photos.presenter.uploadingUris.isEmpty() })
        editor.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { editor.findViewById<View>(R.id.createReviewStep3Recycler)?.let { texts(it).containsAll(listOf("Design", "Fuel economy")) } == true })
        val review = editor.findViewById<RecyclerView>(R.id.createReviewStep3Recycler)
        choose(review, "How long have you owned the car?", "More than 5 years")
        for (i in 0 until review.childCount) review.getChildAt(i).findViewById<ViewGroup>(R.id.qualityRating)?.getChildAt(3)?.performClick()
        mapOf("Design" to R.id.markPlus, "Fuel economy" to R.id.markPlus, "Noise" to R.id.markMinus).forEach { (mark, button) -> row(review, mark).findViewById<View>(button).performClick() }
        review.getChildAt(review.indexOfChild(row(review, "In short")) + 1).findViewById<EditText>(R.id.field).setText("Quick and frugal saloon")
        // The text in its own editor, which refuses one too short and saves a full one.
        row(review, "Tell others about the car").findViewById<View>(R.id.field).performClick()
        assertTrue(idleUntil { shadowOf(editor).peekNextStartedActivity() != null })
        val typing = shadowOf(editor).nextStartedActivity
        val text = Robolectric.buildActivity(TypeReviewActivity::class.java, typing).setup().get()
        text.findViewById<EditText>(R.id.review).setText("Quick.")
        text.findViewById<View>(R.id.apply).performClick()
        assertTrue(idleUntil { texts(text.window.decorView).contains("The review is too short") } && !text.isFinishing)
        text.findViewById<EditText>(R.id.review).setText("Eight years with the diesel: quick on the highway, five litres a hundred kilometres, and it only ever needed brake pads, oil and tyres.")
        text.findViewById<View>(R.id.apply).performClick()
        shadowOf(editor).receiveResult(typing, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        assertTrue(idleUntil { texts(review).any { it.startsWith("Eight years with the diesel") } })

        // Send opens the review's details (the typed car, its texts, its pros); the profile lists it.
        editor.findViewById<View>(R.id.actionButton).performClick()
        var details: Intent? = null
        assertTrue(idleUntil(15_000) { shadowOf(editor).nextStartedActivity?.also { details = it } != null })
        val shown = Robolectric.buildActivity(ReviewDetailsActivity::class.java, details).setup().get()
        assertTrue(idleUntil { plain(shown).containsAll(listOf("BMW 3 Series F30, 2014 2 l", "Quick and frugal saloon")) })
        ArrayList<View>().also { shown.window.decorView.findViewsWithText(it, "Pros", View.FIND_VIEWS_WITH_TEXT) }.first { it.parent is TabLayout.TabView }.let { (it.parent as View).performClick() }
        assertTrue(idleUntil { texts(shown.window.decorView).containsAll(listOf("Design", "Fuel economy")) })
        assertTrue(idleUntil { texts(Robolectric.buildActivity(ProfileActivity::class.java).setup().get().window.decorView).contains("Quick and frugal saloon") })

        // Its edit: the car step holds the typed car; a new mileage is sent and the details show it.
        assertTrue(idleUntil { shown.findViewById<View>(R.id.review_edit)?.isShown == true })
        shown.findViewById<View>(R.id.review_edit).performClick()
        val opened = shadowOf(shown).nextStartedActivity
        val edit = Robolectric.buildActivity(CreateReviewActivity::class.java, opened).setup().get()
        val form = edit.findViewById<RecyclerView>(R.id.firstStepList)
        assertTrue(idleUntil { texts(form).containsAll(listOf("3 Series", "2014", "2.0", "F30")) })
        input(form, "Mileage").setText("90000")
        assertTrue(idleUntil { edit.findViewById<View>(R.id.actionButton).performClick(); edit.presenter.currentStep == CreateReviewStep.REVIEW })
        assertTrue(idleUntil { texts(edit.findViewById(R.id.fragmentContainer)).contains("Quick and frugal saloon") })
        edit.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idleUntil { edit.isFinishing })
        shadowOf(shown).receiveResult(opened, shadowOf(edit).resultCode, null)
        assertTrue(idleUntil { plain(shown).contains("90 000 km") })
    }

    /** The texts that [screen] shows, with plain spaces. */
    private fun plain(screen: Activity) = texts(screen.window.decorView).map { it.replace('\u00a0', ' ') }

    /** The text field of [list] whose input layout is hinted [hint]. */
    private fun input(list: RecyclerView, hint: String): EditText =
        (0 until list.childCount).flatMap { all(list.getChildAt(it)) }.filterIsInstance<TextInputLayout>().first { it.hint?.toString() == hint }.editText!!

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        assertTrue(text + texts(list), idleUntil { found = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { (it as TextView).text.toString() == text }; found != null })
        return generateSequence(found) { it.parent as? View }.first { it.parent == list }
    }

    /** Opens the dropdown row titled [title] and picks [item] from its popup. */
    private fun choose(list: RecyclerView, title: String, item: String) {
        row(list, title).findViewById<View>(R.id.rootDropdown).performClick()
        val items = all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().single()
        val position = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == item }
        items.performItemClick(items.adapter.getView(position, null, items), position, items.adapter.getItemId(position))
    }

    /** Opens the picker that the [hint] field of [list] starts, taps its row showing [row] and hands its result back. */
    private fun pick(host: Activity, list: RecyclerView, hint: String, row: String) {
        assertTrue(idleUntil { list.isShown && runCatching { input(list, hint).performClick() }.getOrDefault(false) })
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertTrue(row, idleUntil {
            ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, row, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
                ?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() }
            picker.isFinishing
        })
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(row, idleUntil { list.isShown && texts(list).contains(row) })
    }
}
