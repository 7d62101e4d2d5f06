/*
 * Hosts the three-step flow that creates or edits a car review, with the steps CAR_DETAILS, PHOTOS
 * and REVIEW. CreateReviewPresenter keeps the current step and calls showFragmentForStep, which
 * adds that step's fragment on top of the earlier ones. Step fragments register through subscribe,
 * and the action button is forwarded to the one registered last. The back button pops a fragment
 * and moves the presenter one step back. A non-null review id means editing; on leave or on a
 * finished edit, the stored review state and photos for createMode are cleared.
 */
package by.dorrinix.ab.activity.create_review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickDispatcher
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.adverts.fragment.creation_photo.CreationPhotosFragment
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.abtest.util.AnalyticsTracker
import mode.CreateMode
import databinding.ActivityCreateReviewBinding
import java.util.Collections
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import by.dorrinix.authentication.core.backend.ErrorMapper
import moxy.presenter.InjectPresenter
import by.dorrinix.ab.activity.create_review.base.Navigation
import by.dorrinix.ab.activity.create_review.base.NavigationListener as NavigationSubscriber
import app.util.ViewAnimatorDisplay
import navigation.ActivityRouter
import views.ViewFinder
import app.util.KeyboardUtils

class CreateReviewActivity : DebugBaseActivity(), CreateReviewView, Navigation {

    companion object {
        /**
         * Used as the review id passed on when a created review has a null id.
         */
        const val defaultIndex = 0

        const val ZERO = 0
    }

    /**
     * Lazy, so the layout is inflated on first use in onCreate; the view properties below read
     * from it.
     */
    val binding by lazy { ActivityCreateReviewBinding.inflate(layoutInflater) }

    private val toolbar: Toolbar by lazy { binding.toolbar }
    private val closeLayout: ConstraintLayout by lazy { binding.closeLayout }
    private val actionButton: TextView by lazy { binding.actionButton }
    private val animator: ViewAnimator by lazy { binding.animator }
    private val content: ConstraintLayout by lazy { binding.content }
    private val progress: MaterialProgressBar by lazy { binding.progress }
    private val error: NestedScrollView by lazy { binding.error }

    /**
     * The order matters: the last subscriber answers the action button, so each step fragment must
     * unsubscribe when it goes away.
     */
    private val subscribers = Collections.synchronizedList(mutableListOf<NavigationSubscriber>())

    /**
     * Built by CarReviewExtraProvider(this) on first access of review.
     */
    @JvmField
    val reviewLazy = lazy(CarReviewExtraProvider(this))
    /**
     * A null review means creating, and a review with an id means editing; this chooses the title
     * and the action text.
     */
    private val review: CarReview? by reviewLazy

    @JvmField
    val createModeLazy = lazy(CreateModeExtraProvider(this))
    private val createMode: CreateMode by createModeLazy

    /** Hands PresenterFieldBinder the presenter that the component builds. */
    lateinit var reviewNavigator: ActivityRouter

    @InjectPresenter
    lateinit var presenter: CreateReviewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        if (review?.id != null) {
            toolbar.setTitle(R.string.button_edit_review)
        } else {
            toolbar.setTitle(R.string.button_create_review_title)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        closeLayout.setOnClickListener(ClickDispatcher(this, 5))
        // The step shown last (the one subscribed last) checks its form and goes on.
        actionButton.setOnClickListener { subscribers.lastOrNull()?.onAcceptClick() }

        // The content view is shown at start; showProgress and showError swap it out later.
        ViewAnimatorDisplay.from(animator).showView(content)
    }

    override fun onResume() {
        super.onResume()

        val tracker = AnalyticsTracker.instance
            ?: throw RuntimeException("Firebase Analytics wa not set up")
        // The screen name is derived from createMode.
        tracker.setScreenName(this, ViewFinder.toParams(createMode))
    }

    override fun onDestroy() {
        // Drafts are cleared only when a review was passed in and the activity is really finishing
        // rather than being recreated; when creating with a null review, the stored state is kept.
        if (review != null && !isChangingConfigurations) {
            presenter.reviewStorage.clearState(presenter.createMode)
            presenter.photoStorage.clearPhotos(presenter.createMode)
        }
        super.onDestroy()
    }

    override fun subscribe(listener: NavigationSubscriber) {
        subscribers.add(listener)
    }

    override fun unsubscribe(subscriber: NavigationSubscriber) {
        this.subscribers.run {
            // Only the first equal entry is removed, and nothing happens if the subscriber is
            // absent.
            val indexToDelete = this.indexOfFirst { it == subscriber }
            if (indexToDelete > -1) {
                removeAt(indexToDelete)
            }
        }
    }

    override fun onBackPressed() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        // Example: at REVIEW, the presenter goes back to PHOTOS without a view update, and the pop
        // brings back the PHOTOS fragment. At CAR_DETAILS the step stays unchanged.
        if (backStackEntryCount > 0) {
            KeyboardUtils.hideKeyboard(this)
            // The label is reset because the REVIEW step replaces it with save or create text.
            actionButton.setText(R.string.button_continue)

            val stepCreateReview = when (presenter.currentStep) {
                CreateReviewStep.CAR_DETAILS -> null
                CreateReviewStep.PHOTOS -> CreateReviewStep.CAR_DETAILS
                CreateReviewStep.REVIEW -> CreateReviewStep.PHOTOS
            }
            stepCreateReview?.run { presenter.navigateToStep(this, false, false) }
            supportFragmentManager.popBackStack()
        } else {
            // With an empty back stack, which is the first step, the default back behaviour runs.
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar home arrow behaves like the back button.
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * hasToBeAdded marks forward navigation, which adds the slide animations and a back-stack
     * entry. The first step comes in with false, so it is never popped.
     */
    override fun showFragmentForStep(step: CreateReviewStep, hasToBeAdded: Boolean) {
        val fragmentTransaction = supportFragmentManager
            .beginTransaction()
            .apply {
                if (hasToBeAdded) {
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
            }

        val fragment = when (step) {
            CreateReviewStep.CAR_DETAILS -> {
                FirstStepCreatingReviewFragment.newInstance(createMode)
            }

            CreateReviewStep.REVIEW -> {
                ThirdStepCreatingReviewFragment.newInstance(createMode)
            }

            CreateReviewStep.PHOTOS -> {
                // CreationPhotosFragment receives createMode under the key "advert_mode".
                CreationPhotosFragment().apply { arguments = Bundle().apply { putSerializable("advert_mode", createMode) } }
            }
        }
        // Only the last step changes the action text: save when editing, create otherwise.
        if (CreateReviewStep.REVIEW == step) {

            if (review?.id != null) {
                actionButton.setText(R.string.button_save)
            } else {
                actionButton.setText(R.string.button_create_review_title)
            }
        }
        // The fragment is added rather than replaced, so earlier steps stay beneath it; its tag is
        // the step name.
        fragmentTransaction.add(R.id.fragmentContainer, fragment, step.toString())
        if (hasToBeAdded) {
            fragmentTransaction.addToBackStack(step.toString())
        }
        // Per the FragmentManager API, this commits even after the state is saved, and such a
        // transaction can be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun handleReviewCreated(review: CarReview) {
        val intent = Intent(this, ReviewDetailsActivity::class.java)
        // A null id becomes defaultIndex, which is 0.
        intent.putExtra("REVIEW_ID", review.id ?: defaultIndex)
        startActivity(intent)
        finish()
    }

    override fun handleReviewEdited(review: CarReview) {
        // After an edit the drafts are cleared here and RESULT_OK goes back to the caller.
        presenter.reviewStorage.clearState(presenter.createMode)
        presenter.photoStorage.clearPhotos(presenter.createMode)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showState() {
        ViewAnimatorDisplay.from(animator).showView(content)
    }

    override fun showProgress() {
        ViewAnimatorDisplay.from(animator).showView(progress)
    }

    override fun showError(throwable: Throwable) {
        ViewAnimatorDisplay.from(animator).showView(error)
        // The message falls back to the general error text when ErrorMapper returns null.
        showSnackbar(null, ErrorMapper.getErrorMessage(this, throwable) ?: getString(R.string.message_error_general), -1)
    }
}
