/*
 * Third review-creation step. It shows tenure, ratings, marks, review text, summary and video link
 * in a list built by CreateReviewStep3Controller, passes user input to the presenter, and draws
 * presenter state back into that list. Most update methods set one section on the controller and
 * then request a rebuild. onAcceptClick checks the presenter's fields locally. It then either
 * sends the review or shows the errors and logs them. After a successful send, the screen opens
 * review details or just finishes the host. Setup and teardown come in pairs: navigation is set in
 * onAttach and cleared in onDetach, and appComponent is configured in onCreate and released in
 * onDestroy.
 */
package by.dorrinix.ab.activity.create_review.third_step

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import org.json.JSONObject
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.CreateReviewActivity
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.type_review.ReviewResultContract
import by.dorrinix.ab.epoxy_holders.review.DictionarySelectListener
import by.dorrinix.ab.epoxy_holders.review.ReviewMarkListener
import by.dorrinix.ab.epoxy_holders.review.ReviewMarker
import by.dorrinix.ab.epoxy_holders.review.ReviewTextListener
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.car_review.CarReviewState
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import by.dorrinix.abtest.util.YoutubeUrlPatterns
import app.activity.BaseActivity
import by.dorrinix.authentication.core.backend.ErrorMapper
import by.dorrinix.ui.base.ViewHelpers
import common.ReviewsWithStats
import databinding.FragmentCreateReviewStep3Binding
import app.timing.InjectedFragment
import app.util.ViewAnimatorDisplay
import app.util.TextMetrics
import app.util.KeyboardUtils
import views.ViewFinder
import moxy.presenter.InjectPresenter
import mode.CreateMode
import app.review.entity.RatingEntity
import navigation.ActivityRouter
import by.dorrinix.ab.activity.create_review.base.Navigation
import by.dorrinix.ab.activity.create_review.base.NavigationListener as ReviewStepCallbacks
import customtabs.AppComponent

class ThirdStepCreatingReviewFragment : InjectedFragment(), ThirdStepView, ReviewMarkListener,
    ReviewMarker, DictionarySelectListener, ReviewTextListener, ReviewStepCallbacks {

    /**
     * Registered in onCreate, because registerForActivityResult must be called before the fragment
     * is started. Each result is passed to presenter.saveTypeReview.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Any>

    /**
     * Non-null only while the fragment is attached to a host that implements Navigation.
     */
    private var navigation: Navigation? = null

    lateinit var presenterProvider: ActivityRouter

    /** The editor's mode, read by the presenter binder when it sets up the presenter. */
    @JvmField
    val createModeLazy = lazy(ThirdStepCreateModeProvider(this))

    /**
     * Injected by Moxy through the generated presenters binder.
     */
    @InjectPresenter
    lateinit var presenter: ThirdStepCreatingReviewPresenter
    /**
     * Assigned in onCreateView. The lazy view properties below read it on first access, so using
     * any of them before onCreateView throws.
     */
    lateinit var binding: FragmentCreateReviewStep3Binding

    private val animator by lazy { binding.animator }
    private val recycler by lazy { binding.createReviewStep3Recycler }
    private val retryButton by lazy { binding.error.retryButton }
    private val errorView by lazy { binding.error.detailError }
    private val progress by lazy { binding.progress }
    private val overlay by lazy { binding.overlay }
    private val errorLayout by lazy { binding.error }

    /**
     * Created along with the fragment and given its primary action in onCreate. In onDestroy it is
     * cleared and set to null, so later calls such as validateUser do nothing.
     */
    private var appComponent: AppComponent? = AppComponent(this)

    private val rootLayout by lazy { binding.root }
    private val appContext by lazy { requireContext().applicationContext }
    /**
     * Built on first use with the application context. The fragment fills four listener roles,
     * plus two TextChangeListener instances told apart by the index 0 or 1.
     */
    private val controller by lazy {
        CreateReviewStep3Controller(appContext).apply {
            val fragment = this@ThirdStepCreatingReviewFragment
            setUpListeners(fragment, fragment, fragment, fragment, TextChangeListener(fragment, 0), TextChangeListener(fragment, 1))
        }
    }

    /**
     * Stores the choice on the presenter, renders it through viewState and drops any "tenure"
     * error. It then asks the presenter to save the review.
     */
    override fun onDictionarySelected(dictionary: Dictionary) {
        presenter.dictionary = dictionary
        presenter.viewState.updateSelectedTenure(dictionary)
        presenter.viewState.removeCreateReviewError("tenure")
        presenter.saveReview()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements Navigation is subscribed to, so its action button submits this
        // step.
        if (context is Navigation) {
            navigation = context
            context.subscribe(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resultLauncher = registerForActivityResult(ReviewResultContract()) {
            presenter.saveTypeReview(it)
        }
        appComponent?.let {
            it.primary = ThirdStepSendReviewAction(this)
            it.secondary = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appComponent?.clear2()
        appComponent = null
    }

    /**
     * The host is cast to CreateReviewActivity, so this step expects that activity as its
     * Navigation host. While the overlay is shown, the toolbar's navigation click is removed;
     * hiding the overlay restores onBackPressed.
     */
    override fun showFullscreenProgress(show: Boolean) {
        navigation?.let { createActivity ->
            createActivity as CreateReviewActivity
            createActivity.binding.toolbar.setNavigationOnClickListener(if (show) null else View.OnClickListener {
                createActivity.onBackPressed()
            })
        }
        if (show) ViewHelpers.show(overlay) else ViewHelpers.hide(overlay)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_create_review_step_3, null, false)
        binding = FragmentCreateReviewStep3Binding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Retry reloads the review marks, which leads to the presenter calling the update methods
        // again.
        retryButton.setOnClickListener { presenter.loadReviewMarks() }

        recycler.apply {
            // 1 is LinearLayoutManager.VERTICAL.
            val orientation = 1
            this.layoutManager = LinearLayoutManager(context, orientation, false)
            adapter = controller.adapter
        }
    }

    override fun onDetach() {
        super.onDetach()
        navigation?.let {
            it.unsubscribe(this)
        }
        navigation = null
    }

    override fun updateState(
        step3Entity: Step3Entity,
        savedReview: CarReviewState,
    ) {
        // Switches the animator to the list, loads every section into the controller and requests
        // a single rebuild. The Step3Entity lists are cast to the types the controller setters
        // take.
        ViewAnimatorDisplay.from(animator).showView(recycler)
        controller.apply {
            setUpDictionary(step3Entity.tenuresDictionary as MutableList<Dictionary>)
            setUpRatingsList(step3Entity.ratingsList as MutableList<RatingEntity>)
            setUpSavedReview(savedReview)
            setUpMarksList(step3Entity.marksList as List<ReviewMarkEntity>)
            requestBuild()
        }
    }

    override fun updateMarks(
        marks: MutableList<ReviewMarkEntity>,
    ) {
        // updateMarks and the four update methods below it each set one section and then request a
        // rebuild.
        controller.setUpMarksList(marks)
        controller.requestBuild()
    }

    override fun updateRatings(ratings: MutableList<RatingEntity>) {
        controller.setUpRatingsList(ratings)
        controller.requestBuild()
    }

    override fun updateReview(text: String?) {
        controller.setUpReview(text)
        controller.requestBuild()
    }

    override fun updateSelectedTenure(tenure: Dictionary) {
        controller.setUpSelectedTenure(tenure)
        controller.requestBuild()
    }

    override fun updateShortSummary(shortSummary: String, error: Int?) {
        controller.setUpShortSummary(shortSummary, error)
        controller.requestBuild()
    }

    override fun updateYoutubeLink(link: String, error: Int?, videoError: Int?) {
        controller.setUpYoutubeLink(link, error)
        // A null videoError removes the "videos" entry. Otherwise the entry is replaced by the
        // resolved string.
        if (videoError == null) {
            controller.removeError("videos")
        } else {
            controller.addError(ReviewsWithStats("videos", getString(videoError)))
        }
        controller.requestBuild()
    }

    override fun removeCreateReviewError(errorId: String) {
        // Unlike the update methods, this and showCreateReviewError do not request a build
        // themselves.
        controller.removeError(errorId)
    }

    override fun showCreateReviewError(error: ReviewsWithStats) {
        // The second value is treated as a string resource id and turned into text before it is
        // stored.
        controller.addError(ReviewsWithStats(error.first, getString(error.second as Int)))
    }

    override fun showCreateReviewErrors(errors: HashMap<String, String>) {
        controller.setErrors(errors)
        controller.requestBuild()
    }

    override fun validateUser(phone: String?) {
        // Runs only while a context is available and appComponent has not been released.
        context?.let { c -> appComponent?.launchSmsValidation(c, phone) }
    }

    override fun clearErrors() {
        controller.clearErrors()
        controller.requestBuild()
    }

    override fun onAcceptClick() {
        val switcher = ViewAnimatorDisplay.from(animator)
        // Taps are ignored while the progress child is displayed, so a send already in flight is
        // not repeated.
        if (switcher.viewAnimator.displayedChild == switcher.viewAnimator.indexOfChild(progress)) return

        // Keys are the field ids that the controller's error methods also use, such as "tenure",
        // "rating", "cons", "videos", "text" and "summary".
        val errors = HashMap<String, String>()
        val context = requireContext()
        if (presenter.dictionary == null) {
            errors["tenure"] = context.getString(R.string.create_review_tenure_error)
        }
        // A primary mark whose value is 0 counts as not rated.
        if (presenter.primaryMarks.any { it.value == 0f }) {
            errors["rating"] = context.getString(R.string.create_review_rating_error)
        }
        // At least three marks need a state other than NONE. For example, two selected marks
        // produce the "cons" error.
        if (presenter.selectedMarks.filter { it.reviewMarkSelectedState != ReviewMarkSelectedState.NONE }.size < 3) {
            errors["cons"] = context.getString(R.string.create_review_marks_error)
        }
        // An empty or missing video link is allowed; only a non-empty link must match the YouTube
        // pattern.
        if (!presenter.videoUrl.isNullOrEmpty()) {
            val link = presenter.videoUrl
            if (link == null || !YoutubeUrlPatterns.YOUTUBE_URL_PATTERN.matches(link)) {
                errors["videos"] = context.getString(R.string.create_review_link_format_error)
            }
        }
        val pros = presenter.pros
        // A missing pros text, or one under 20 characters as counted by TextMetrics, is an error.
        if (pros == null || TextMetrics.countCharacters(pros) < 20) {
            errors["text"] = context.getString(R.string.create_review_review_error)
        }
        // cons holds the summary and is measured after trimming. A trimmed length of 0 gives the
        // empty error, 1 to 9 gives the min error, and 101 or more gives the max error. For
        // example, "  short  " trims to 5 and gets the min error.
        val length = (presenter.cons ?: "").trim().length
        if (10 > length || length >= 101) {
            errors["summary"]?.let {
                errors.remove(it)
            }
            val errorRes = when (length) {
                0 -> R.string.create_review_review_summary_error_empty
                in 1 until 10 -> R.string.create_review_review_summary_error_min
                in 10 until 101 -> null
                else -> R.string.create_review_review_summary_error_max
            }
            errorRes?.let {
                errors["summary"] = context.getString(it)
            }
        }

        // With no errors, the shown errors are cleared before the presenter sends the review.
        if (errors.isEmpty()) {
            presenter.viewState.clearErrors()
            presenter.sendReview()
        } else {
            // log errors, only for the publish and edit modes
            val eventName = when (presenter.createMode.ordinal) {
                2 -> "publish_review"
                3 -> "edit_review"
                else -> null
            }
            if (eventName != null) {
                // The error map becomes a JSON object keyed by field id. It is logged together
                // with parameters derived from the create mode.
                val error = JSONObject(errors as Map<*, *>)
                EventTracker.tracker()
                    .logErrorEvent(
                        eventName,
                        ViewFinder.toParams(presenter.createMode),
                        error
                    )
            }
            // Sent through viewState so the controller gets the full error map and rebuilds.
            presenter.viewState.showCreateReviewErrors(errors)
        }
    }

    override fun showError(error: Throwable) {
        // Switches to the error view and shows a snackbar with the mapped message, or the general
        // message when mapping returns null.
        ViewAnimatorDisplay.from(animator).showView(errorView)
        val message = ErrorMapper.getErrorMessage(requireContext(), error) ?: getString(R.string.message_error_general)
        (activity as? BaseActivity)?.showSnackbar(null, message, -1)
    }

    override fun showSnackbarError(error: Int?, serverError: String?) {
        // A non-empty serverError takes priority, then the given resource, then the general
        // message. The keyboard is hidden before the snackbar is shown.
        val message = if (serverError.isNullOrEmpty()) {
            error?.let { getString(it) } ?: getString(R.string.message_error_general)
        } else {
            serverError
        }
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        (activity as? BaseActivity)?.showSnackbar(null, message, -1)
    }

    override fun hideProgress() {
        // Despite its name, this displays the progress child, which is also the state
        // onAcceptClick checks to ignore taps.
        ViewAnimatorDisplay.from(animator).showView(progress)
    }

    override fun handleReviewCreated(review: CarReview) {
        // Opens the new review's details, using DEFAULT_VALUE when the review has no id, then
        // finishes the host with RESULT_OK. Nothing happens while detached.
        context?.let { ctx ->
            startActivity(Intent(ctx, ReviewDetailsActivity::class.java).putExtra("REVIEW_ID", review.id ?: DEFAULT_VALUE))
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun handleReviewEdited(review: CarReview) {
        // Clears the stored review state and photos for the current mode, then finishes the host
        // with RESULT_OK.
        presenter.let {
            it.reviewStorage.clearState(it.createMode)
            it.marksStorage.clearPhotos(it.createMode)
        }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        /**
         * Sent as REVIEW_ID when the created review has a null id.
         */
        private const val DEFAULT_VALUE = 0

        /** The step for the editor's mode, under the "advert_mode" argument that ThirdStepCreateModeProvider reads. */
        fun newInstance(mode: CreateMode) = ThirdStepCreatingReviewFragment().apply {
            arguments = Bundle().apply { putSerializable("advert_mode", mode) }
        }
    }
}
