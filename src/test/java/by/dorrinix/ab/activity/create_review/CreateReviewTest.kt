package by.dorrinix.ab.activity.create_review

import android.content.Intent
import android.net.Uri
import app.review.entity.RatingEntity
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import android.view.View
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

/** Writing a review: from the reviews list's create item through the car, photos and review steps to sending it and seeing it in its details. */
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
        val edit = Robolectric.buildActivity(CreateReviewActivity::class.java, opened).setup().get()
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
}
