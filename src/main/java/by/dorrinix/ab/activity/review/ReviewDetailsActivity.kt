/*
 * Runs the screen for a single car review, with the Moxy presenter driving it through the
 * ReviewView callbacks. onCreate inflates the layout inside a DrawerController, checks that every
 * required view is present, builds the binding, and then wires up the toolbar, the recycler with
 * the ReviewDetailsController adapter, and an account listener. The presenter switches the screen
 * between three states. showState shows the progress view, showStateItem shows the review list,
 * and showStateError shows the error text; each also sets searchVisible and invalidates the
 * options menu, so the menu_search item follows the state. List taps mostly start other activities
 * with extras, while onEdit and showRatingDetails subscribe Rx chains on the main thread that are
 * disposed at the presenter's DESTROY event.
 */
package by.dorrinix.ab.activity.review

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewAnimatorSwitcher
import analytics.AnalyticsTracker
import app.activity.DebugBaseActivity
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.ClickDispatcher
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.advert.DialogClickListener
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.comments_list.CommentsListActivity
import by.dorrinix.ab.activity.comments_list.IgnoreErrorAction
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.profile.ProfileTab
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import by.dorrinix.ab.activity.review.controller.ReviewDetailsController
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.epoxy_holders.review.author_review.AuthorReviewListener
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ErrorBinding
import app.binding.ActivityReviewDetailsBinding
import app.binding.ToolbarBinding
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.p0
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.io.Serializable
import app.mvp.LifecycleEvent as PresenterEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mapping.ReviewOptionsMapper as OptionsMapper
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import moxy.presenter.InjectPresenter
import common.ResultUtils
import app.review.AuthorTab
import app.review.ReviewDetailsEntity
import app.review.entity.RatingDetailsEntity
import app.review.entity.ReviewEntity
import app.review.entity.ReviewImpression
/* Left out: another version's review filter, read only by onFilterSelected below.
import reviewmodel.ReviewFilter
*/
import app.reviews.ReviewMapFunction
import app.reviews.ReviewStatusFunction
import io.reactivex.rxjava3.internal.functions.Functions
import util.RxUtils
/* Left out: another version's scroll listener, see onCreate.
import scroll.RecyclerScrollListener
*/
import review.decor.ReviewEpoxyModel
import share.ShareHelper
import customtabs.AppComponent
import views.ViewFinder
import by.dorrinix.ui.base.ViewHelpers

/**
 * As an OnAccountsUpdateListener, the activity reloads the review whenever the accounts change.
 * The other interfaces make it the presenter's view and the listener for the list's items.
 */
class ReviewDetailsActivity : DebugBaseActivity(), ReviewView, ReviewEpoxyModel, AuthorReviewListener,
    OnAccountsUpdateListener {

    /**
     * Created and attached in onCreate and detached in onDestroy. Because it is lateinit, reading
     * it before onCreate throws.
     */
    lateinit var activityContainer: DrawerController

    /**
     * Assigned only once every required view has been found. If one is missing, onCreate throws
     * before this is set.
     */
    lateinit var binding: ActivityReviewDetailsBinding
    /**
     * Read by onPrepareOptionsMenu. It becomes true only through showStateItem when
     * showSharingButton is set, and showState and showStateError reset it to false.
     */
    private var searchVisible: Boolean = false
    /**
     * Created in onCreate. Calls to it use ?., so tab or review updates that arrive while it is
     * null are dropped.
     */
    private var controller: ReviewDetailsController? = null
    /**
     * Set from the review's comment total, or 0 when comments are absent, and passed on by
     * openComments.
     */
    private var commentsAmount: Int = 0
    /**
     * Stays null until a review is shown, or when the review's author has no userId.
     */
    private var reviewAuthorId: Long? = null

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Must be set before onCreate reaches addAccountsListener, or the lateinit read throws.
     */
    lateinit var accountModel: AccountModel

    /**
     * Filled in by Moxy through the presenter binder, which lists this field.
     */
    @Suppress("MemberVisibilityCanPrivate")
    @InjectPresenter
    lateinit var presenter: ReviewDetailsPresenter

    @JvmField
    var pendingDialog: navigation.ActivityRouter? = null

    /**
     * Each of these views is looked up by a getter object on first access. They can only be read
     * after onCreate has inflated the content, as retryButton and toolbar are.
     */
    private val toolbar: Toolbar by lazy(ReviewToolbarGetter(this))
    val recyclerView: ScrollRecyclerView by lazy(ReviewRecyclerViewGetter(this))
    private val toolbarProgress: MaterialProgressBar by lazy(ReviewProgressBarGetter(this))
    private val messageErrorView: TextView by lazy(ReviewCommentsViewGetter(this))
    private val retryButton: Button by lazy(ReviewSecondaryViewGetter(this))
    /**
     * Both launchers are registered while the activity is being constructed, as AndroidX requires
     * before the activity starts. They share one callback class, told apart by its second
     * argument: 0 here and 1 for the editor launcher.
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewResultCallback(this, 0))
    /**
     * These two are nullable so that onDestroy can release them and drop the references. After
     * that, any call made through ?. does nothing.
     */
    private var shareHelper: ShareHelper? = ShareHelper(this)
    private var appComponent: AppComponent? = AppComponent(this)
    private val reviewEditorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReviewResultCallback(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is discarded, so the cast only checks the application type and throws
        // ClassCastException if it differs.
        application as OnlinerApplication
        activityContainer = DrawerController()
        activityContainer.attach(this)
        // The local copy shadows the property for the rest of onCreate.
        val activityContainer = activityContainer
        activityContainer.navigationListener = null
        application as OnlinerApplication
        // The returned root is the view that all the required views below are searched in.
        val contentView = activityContainer.inflateContent(R.layout.activity_review_details)
        // Remembers the first required view that is missing from the layout
        var missingId = R.id.animator_view
        // Before each lookup, missingId is moved to the id about to be checked. If the animator is
        // found but the progress view is not, the exception below names progress.
        if (ViewFinder.find<View>(contentView, R.id.animator_view) as ViewAnimator? != null) {
            missingId = R.id.progress
            if (ViewFinder.find<View>(contentView, R.id.progress) as ProgressBar? != null) {
                missingId = R.id.recycler
                val bindingRecycler = ViewFinder.find<View>(contentView, R.id.recycler) as ScrollRecyclerView?
                if (bindingRecycler != null) {
                    // This is an unchecked cast, so a layout root that is not a ConstraintLayout
                    // throws here.
                    val layout = contentView as ConstraintLayout
                    missingId = R.id.toolbar
                    val toolbarView = ViewFinder.find<View>(contentView, R.id.toolbar)
                    if (toolbarView != null) {
                        val bindingToolbar = toolbarView as Toolbar
                        // The toolbar view is passed both as the binding's root and as its
                        // toolbar.
                        val toolbarBinding = ToolbarBinding(1, bindingToolbar, bindingToolbar)
                        val bindingProgress =
                            ViewFinder.find<View>(contentView, R.id.toolbarProgress) as MaterialProgressBar?
                        if (bindingProgress != null) {
                            val errorView = ViewFinder.find<View>(contentView, R.id.view_error)
                            if (errorView != null) {
                                val errorBinding = ErrorBinding.bind(errorView)
                                binding = ActivityReviewDetailsBinding(
                                    layout,
                                    bindingRecycler,
                                    toolbarBinding,
                                    bindingProgress,
                                    errorBinding
                                )
                                // This first read of the lazy retryButton is safe only because the
                                // content is already inflated.
                                retryButton.setOnClickListener(ClickDispatcher(this, 17))

                                toolbar.setNavigationIcon(R.drawable.ic_back)
                                // The action bar must be set before supportActionBar is read,
                                // because it is null until then.
                                setSupportActionBar(toolbar)
                                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                                controller = ReviewDetailsController(this)
                                val recycler: RecyclerView = recyclerView
                                recycler.layoutManager = LinearLayoutManager(this)
                                // The recycler shows whatever the controller's adapter holds.
                                // initReview later fills it.
                                recycler.adapter = controller?.adapter
                                /* Left out: another version's scroll and share result listeners; no class in the tree shows what they do, and sharing works without them.
                                recycler.addOnScrollListener(RecyclerScrollListener(this))

                                shareHelper?.let {
                                    it.resultListener = ReviewShareListener(this)
                                    it.errorListener = null
                                }
                                */

                                accountModel.addAccountsListener(this)
                                // On success onCreate returns here, skipping the throw at the end.
                                return
                            }
                            // This is reached only when view_error is absent.
                            missingId = R.id.view_error
                        } else {
                            missingId = R.id.toolbarProgress
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, and the message gives the resource name of the first
        // absent view.
        throw NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
        )
    }

    /**
     * The item's visibility is decided later, in onPrepareOptionsMenu, from searchVisible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.review_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing and nulling shareHelper and appComponent turns any later shareText or
        // validateUser call into a no-op.
        shareHelper?.release()
        shareHelper = null
        appComponent?.clear2()
        appComponent = null
        activityContainer.detach()
        // This undoes the registration made in onCreate, so account changes no longer trigger
        // loadReview.
        accountModel.accountManager().removeAccountsListener(this)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Shares the review URL through the view state. The tap is still consumed when no
            // review or URL is loaded yet; nothing happens in that case.
            R.id.menu_search -> {
                val presenter = presenter
                presenter.carReview?.url?.let {
                    presenter.viewState.shareReview(it)
                }
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Runs after each invalidateOptionsMenu. Returning true keeps the menu shown, with menu_search
     * matching searchVisible.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_search)?.isVisible = searchVisible
        return true
    }

    /**
     * Any account change, a login for example, fetches the review again.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>?) = presenter.loadReview()

    override fun onReviewSelected(entity: ReviewEntity) {
        // A review without an id is opened with id 0.
        startActivity(ResultUtils.createIntent(entity.reviewId ?: 0, this))
    }

    /**
     * Opens the profile with no tab preselected. onUserSelected below opens the REVIEWS tab
     * instead.
     */
    override fun onProfileSelected(user: ProfileEntity): Unit = startActivity(Intent(this, ProfileActivity::class.java).apply {
        putExtra("PROFILE", user)
        putExtra("PROFILE_TAB", null as Serializable?)
    })

    override fun onUserSelected(user: ProfileEntity): Unit = startActivity(Intent(this, ProfileActivity::class.java).apply {
        putExtra("PROFILE", user)
        putExtra("PROFILE_TAB", ProfileTab.REVIEWS)
    })

    override fun onAdvertClick(advertId: String): Unit = startActivity(Intent(this, AdvertActivity::class.java).apply {
        putExtra("advert_id", advertId)
    })

    override fun onMarkSelected(commentId: String, mark: ReviewMark) {
        // NOOP
    }

    /**
     * Asks for confirmation first. Only the positive button has a listener, a DialogClickListener
     * with code 1, and the negative button has none.
     */
    override fun onReport(id: Int?) {
        CustomDialogBuilder(this).apply {
            setMessage(R.string.close_review_confirm)
            setPositiveButton(
                R.string.button_close,
                DialogClickListener(this@ReviewDetailsActivity, 1)
            )
            setNegativeButton(R.string.button_cancel)
        }.create().show()
    }

    /**
     * Opens the edit screen for the loaded review. Nothing happens while carReview is null.
     */
    override fun onDelete(id: Int?) {
        val presenter = presenter
        presenter.carReview?.let {
            presenter.viewState.showEditScreen(it)
        }
    }

    // Sends the request for the current review and hands the result to the presenter
    override fun onEdit(id: Int?) {
        val presenter = presenter
        // The user flow is flat-mapped into the review status request and then mapped twice into
        // the value the callback receives.
        val reviewId = presenter.reviewId
        val repository = presenter.ratingsRepository
        val mapped = repository.accountModel.createUserFlow()
            .flatMap(ReviewStatusFunction(repository, reviewId, 1))
            .map(ReviewMapFunction(repository, 2))
            .map(ReviewResponseMapper.reviewDataFetchMapper)
        // Errors are turned into a value by the alternative mapper, so the observer's
        // missing-error handler is not reached through this chain. The value from networkTaskSix
        // is emitted before the fetched one.
        val request = ObservableOnErrorReturn(mapped, ReviewResponseMapper.reviewDataFetchMapperAlt)
            .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskSix))
        // observeOn the main thread means ReviewDetailsCallback, with index 6, runs on the UI
        // thread.
        val scheduled = RxUtils.applySchedulers(presenter.mainThreadSchedulers, request)
            .observeOn(AndroidSchedulers.mainThread())
        val observer = LambdaObserver(ReviewDetailsCallback(presenter, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(observer)
        // Tying the observer to DESTROY stops a late response from reaching a presenter that has
        // already been destroyed.
        presenter.disposeOn(observer, PresenterEvent.DESTROY)
    }

    override fun validateUser(username: String?) {
        // After onDestroy, appComponent is null and this does nothing.
        appComponent?.launchSmsValidation(this, username)
    }

    override fun onReplySelected(authorName: String, i: Int, parentId: String) {
        // NOOP
    }

    override fun shareReview(url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // A null chooser title leaves the system's default title in place.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    @SuppressLint("CheckResult")
    fun shareText(text: String?) {
        // Does nothing once onDestroy has cleared shareHelper.
        shareHelper?.share(this, text)
    }

    override fun showStateItem(
        data: ReviewDetailsEntity,
        l1: Long?
    ): Unit = with(data) {
        // With no comments block, the count becomes 0.
        commentsAmount = comments?.total ?: 0
        reviewAuthorId = carAuthor?.userId
        // Switches the animator to the recycler child, which hides the progress or error child.
        ViewAnimatorSwitcher(this@ReviewDetailsActivity, null, null, R.id.animator_view)
            .showChild(R.id.recycler)
        // The menu is invalidated right after the flag changes, so onPrepareOptionsMenu picks it
        // up.
        searchVisible = showSharingButton
        invalidateOptionsMenu()
        controller?.apply {
            // The review data and l1 are handed to the controller unchanged.
            initReview(data, l1)
        }
    }

    override fun updateSelectedManufacturerTab(reviewTabState: AuthorTab) {
        // Both tab updates are dropped if the controller is null.
        controller?.updateManufacturerTab(reviewTabState)
    }

    override fun updateSelectedAuthorTab(reviewTabState: AuthorTab) {
        controller?.updateAuthorTab(reviewTabState)
    }

    fun showTabState(state: AuthorTab) {
        // Going through the presenter's view state lets Moxy deliver the change to the attached
        // view by its command strategy. It ends in updateSelectedAuthorTab above.
        presenter.viewState.updateSelectedAuthorTab(state)
    }

    fun showManufacturerTabState(state: AuthorTab) {
        presenter.viewState.updateSelectedManufacturerTab(state)
    }

    // A like or dislike tap: the chosen impression, with the review's current mark as the one before.
    fun onImpressionClick(impression: ReviewImpression) = presenter.submitImpressionVote(impression,
        presenter.carReview?.myMark?.let { ReviewImpression.valueOf(it.name) } ?: ReviewImpression.NONE)

    /* Left out: another version's review filter (ReviewFilter, the presenter's selectFilter); nothing calls it.
    fun onFilterSelected(filter: ReviewFilter) {
        val presenter = presenter
        // Selecting NONE keeps the current filter, e.g. current X and NONE gives selectFilter(X,
        // NONE), while Y gives selectFilter(Y, Y).
        val currentFilter = presenter.reviewData.filter?.second ?: ReviewFilter.NONE
        presenter.selectFilter(if (filter != ReviewFilter.NONE) filter else currentFilter, filter)
    }
    */

    override fun showSnackbarError(integer: Int?, message: String?) {
        // A non-empty message is shown as is. Otherwise the string resource in integer is used,
        // and with neither, the general error. For example, (resId, "") shows getString(resId).
        showSnackbar(
            null,
            if (message.isNullOrEmpty()) {
                integer?.let(::getString) ?: getString(R.string.message_error_general)
            } else {
                message
            },
            -1
        )
    }

    override fun showLogin() {
        // Starts the add-account flow with a success action bound to this activity, and with
        // IgnoreErrorAction for failures.
        accountModel.addAccount(
            this,
            ResumePendingVoteOnLoginAction(this),
            IgnoreErrorAction
        )
    }

    override fun showState() {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view)
            .showChild(R.id.progress)
        // While loading, the menu_search item is hidden.
        searchVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Picks its text the same way showSnackbarError does, and also hides the menu_search item.
     */
    override fun showStateError(integer: Int?, message: String?) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view)
            .showChild(R.id.error)
        searchVisible = false
        invalidateOptionsMenu()
        messageErrorView
            .apply {
                text = if (message.isNullOrEmpty()) {
                    integer?.let(::getString) ?: getString(R.string.message_error_general)
                } else {
                    message
                }
            }
            .run(ViewHelpers::show)
    }

    /**
     * Only the toolbar progress bar is affected. The animator's state stays as it is.
     */
    override fun showToolbarProgress(visible: Boolean) = toolbarProgress.run {
        if (visible) {
            ViewHelpers.show(this)
        } else {
            ViewHelpers.hide(this)
        }
    }

    override fun openComments(): Unit = startActivity(Intent(this, CommentsListActivity::class.java).apply {
        // REVIEW_ID is copied from this activity's intent, or -1 if absent. The author id can be
        // null and the count 0 before a review is shown.
        putExtra("REVIEW_ID", intent.getIntExtra("REVIEW_ID", -1))
        putExtra("REVIEW_AUTHOR_ID", reviewAuthorId)
        putExtra("COMMENTS_AMOUNT", commentsAmount)
    })

    /** The model rating's reviews count: the stats of the review's car are loaded, then the stats screen opens. */
    fun showRatingDetails() {
        val presenter = presenter
        // The stats for the presenter's car options are mapped into the value that
        // ReviewDetailsCallback, with index 5, receives.
        val mapped = presenter.analyticsTracker.loadReviewStats(presenter.advertsOptionCar)
            .map(ReviewResponseMapper.reviewMarkFetchMapper)
        val observer = LambdaObserver(ReviewDetailsCallback(presenter, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Errors become a value through the alternative mapper, and the value from networkTaskFive
        // comes first. Results arrive on the main thread.
        RxUtils.applySchedulers(presenter.mainThreadSchedulers, ObservableOnErrorReturn(mapped, ReviewResponseMapper.reviewMarkFetchMapperAlt)
            .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskFive)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The subscription is disposed when the presenter reaches DESTROY.
        presenter.disposeOn(observer, PresenterEvent.DESTROY)
    }

    override fun showReviewStatsScreen() {
        startActivity(Intent(this, ReviewStatsActivity::class.java))
        // The fade transition applies to the stats screen just started.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun showEditScreen(carReview: CarReview) {
        // The result returns to the ReviewResultCallback created with 1.
        reviewEditorLauncher.launch(p0.t(this, carReview))
    }

    override fun onAllReviewsClick() {
        val presenter = presenter
        val options = presenter.advertsOptions
        // The filters are stored before the adverts screen is requested, so they are in place when
        // it starts.
        presenter.localStorage.setFilters(options, false)
        // Ends in showAdverts, which hides the filter button on the adverts screen.
        presenter.viewState.showAdverts()
    }

    fun onReviewListingClick() {
        val presenter = presenter
        val options = presenter.advertsOptions
        // The advert options are converted and saved as review options before the listing opens.
        val reviewsOptions = OptionsMapper.toReviewOptions(options)
        presenter.preferencesStorage.setOptions(reviewsOptions)
        presenter.viewState.openReviews()
    }

    override fun showAdverts() {
        startActivity(Intent(this, AdvertsActivity::class.java).apply {
            putExtra("HIDE_FILTER_BUTTON", true)
        })
    }

    override fun openReviews() {
        startActivity(Intent(this, ReviewListingActivity::class.java))
    }

    override fun onReviewDeleted(entity: ReviewEntity) {
        // The rating details of a review card's rating that was tapped (other reviews of the model).
        val ratingEntity = RatingDetailsEntity(
            entity.title,
            entity.carTitle,
            entity.rating,
            entity.ratings,
            entity.advantages,
            entity.limitations
        )
        // RatingDetailsActivity receives the entity under this key.
        startActivity(Intent(this, RatingDetailsActivity::class.java).apply {
            putExtra("RatingDetailsActivity.EXTRAS_RATING_DETAILS", ratingEntity)
        })
        // The fade transition applies to the rating details screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onDismiss() {
        // NOOP
    }

    companion object {
        /** Read by the result callback when its class is loaded; no other use. */
        @JvmField val DEFAULT_INDEX = 0
    }
}
