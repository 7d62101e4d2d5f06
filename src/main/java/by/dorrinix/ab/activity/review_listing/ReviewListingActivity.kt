/*
 * Shows a paged list of reviews with a review count in the toolbar subtitle, a floating filter
 * button and pull-to-refresh, as the ReviewListingView of a Moxy-injected ReviewListingPresenter.
 * The view methods switch the child of the animator_view switcher between progress, list, error
 * and create_first_review_container, and pass page data to ReviewListingController, whose adapter
 * backs the recycler. Taps on list items come back through the ReviewItemView callbacks, which
 * either call the presenter or start another activity. onCreate must bind the layout before any
 * view property is read, and onDestroy takes off the scroll listeners that onCreate added.
 */
package by.dorrinix.ab.activity.review_listing

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.ViewFinder
import app.activity.DebugBaseActivity
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review_listing.controller.ReviewListingController
import by.dorrinix.ab.activity.review_new_promo.NewReviewPromoActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.activity.reviews_filter.ReviewsFilterActivity
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import by.dorrinix.ui.base.ViewHelpers
import by.dorrinix.ab.databinding.ActivityReviewListingBinding
import app.review.entity.RatingDetailsEntity
import app.review.entity.ReviewEntity
import errors.ErrorHandler
import format.NumberFormatter
import io.reactivex.rxjava3.internal.operators.observable.p0
import java.io.Serializable
import app.review.mapping.ReviewFormMapper
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import pagination.DisplayConstants
import app.review.ui.ReviewItemView
import app.review.ui.ReviewSpacingDecoration
import review.ReviewListingEntity
import app.review.AuthorTab
import app.util.PluralFormatter

/**
 * Acts as the activity, the presenter's view and the list items' callback target at once, so item
 * taps reach the presenter without a separate listener object.
 */
class ReviewListingActivity :
    DebugBaseActivity(),
    ReviewListingView,
    ReviewItemView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by Moxy and read by the scroll helper attached in onCreate and by most click
     * handlers.
     */
    @InjectPresenter
    lateinit var presenter: ReviewListingPresenter

    lateinit var activityContainer: DrawerController
    lateinit var binding: ActivityReviewListingBinding
    lateinit var adverts: ActivityRouter
    private var reviewListController: ReviewListingController? = null
    private var reviewScrollHelper: DisplayConstants? = null
    /**
     * Set from each showReviewList call and reset to false 200 ms later by showListRunnable.
     */
    private var refreshPending = false

    /**
     * Each lazy view reads from binding on first access, so touching one before onCreate binds the
     * layout throws UninitializedPropertyAccessException.
     */
    private val toolbarLazy: Lazy<Toolbar> = lazy { binding.toolbarBinding.toolbar }
    private val reviewRecycler: ScrollRecyclerView by lazy { binding.recycler }
    private val swipeRefreshLazy: Lazy<SwipeRefreshLayout> = lazy { binding.swipeRefresh }
    private val reviewsOptionsButton: OnlinerExtendedFabButton by lazy {
        binding.fabButtons.layoutButtonAction
    }
    private val secondaryButtonLazy: Lazy<Button> =
        lazy { binding.errorBinding.buttonMigrationSecondary }
    private val primaryButtonLazy: Lazy<Button> =
        lazy { binding.errorBinding.buttonMigrationPrimary }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field because the result API requires registration before the activity
     * starts; the callback ignores the result code, so even a cancelled filter screen makes the
     * presenter re-run filtering.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.executeFiltering()
        }
    /**
     * Posted on the main looper 200 ms after a list is shown with refreshPending true.
     */
    private val showListRunnable = Runnable { refreshPending = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = application as OnlinerApplication
        activityContainer = DrawerController()
        activityContainer.attach(this)
        val content = application as OnlinerApplication

        // The drawer controller builds the root view around this layout; the binding is then taken
        // from that root.
        val root = activityContainer.createView(R.layout.activity_review_listing)

        binding = ActivityReviewListingBinding.bind(root)

        primaryButtonLazy.value.setOnClickListener(ReviewListingClickListener(this, 1))
        // The error pane's secondary button retries the load through the presenter.
        secondaryButtonLazy.value.setOnClickListener { view -> presenter.onRetryClicked() }
        reviewsOptionsButton.setOnClickListener { view -> presenter.onReviewFilterClicked() }

        (toolbarLazy.value as Toolbar).setNavigationIcon(R.drawable.ic_navigation)
        // Making the toolbar the support action bar is what lets showReviewsCount set its subtitle
        // and lets onOptionsItemSelected receive the home item.
        setSupportActionBar(toolbarLazy.value as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Created before the adapter is read below; a null controller would leave the recycler
        // without an adapter.
        reviewListController = ReviewListingController(this)

        reviewRecycler.layoutManager = LinearLayoutManager(this)
        reviewRecycler.adapter = reviewListController?.adapter
        // The model's rating block comes after the reviews, above the first one: a list that shows
        // its top scrolls up to it (else it stays above the screen once the reviews fill it).
        reviewListController?.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // If row 3 is the first visible row when items are inserted at 0, the list is left
                // where the user scrolled it; only a list still at its top is scrolled.
                if (positionStart == 0 && (reviewRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) reviewRecycler.scrollToPosition(0)
            }
        })
        reviewRecycler.addItemDecoration(ReviewSpacingDecoration(this))
        // The button gets the recycler and its scroll listener; both are released in onDestroy.
        reviewsOptionsButton.recyclerView = reviewRecycler
        reviewRecycler.addOnScrollListener(reviewsOptionsButton.scrollListener)

        // Keeps the returned helper so onDestroy can take it off the recycler it was attached to.
        reviewScrollHelper = DisplayConstants.attachScrollListener(reviewRecycler, presenter)

        (swipeRefreshLazy.value as SwipeRefreshLayout)
            .setColorSchemeColors(ContextCompat.getColor(this, R.color.clear_blue_two))
        (swipeRefreshLazy.value as SwipeRefreshLayout).setOnRefreshListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_reviews, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        activityContainer.detach()
        // Removes the listeners that onCreate attached to the recycler and the floating button.
        reviewScrollHelper?.let { it.recyclerView.removeOnScrollListener(it) }
        reviewsOptionsButton.detachRecyclerView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The home icon closes the drawer instead of navigating up.
            android.R.id.home -> {
                activityContainer.closeDrawer()
                true
            }

            R.id.menu_create_review -> {
                startActivity(p0.r(this))
                true
            }

            else -> {
                super.onOptionsItemSelected(menuItem)
            }
        }
    }

    /**
     * The swipe reloads with the flag set to true; the spinner is stopped again by showReviewList
     * or showError.
     */
    override fun onRefresh() {
        presenter.loadReviews(true)
    }

    override fun showReviewsCount(count: Int) {
        (toolbarLazy.value as Toolbar).layoutTransition = LayoutTransition()
        // The count is formatted with NumberFormatter and passed as the format argument, while
        // PluralFormatter chooses among the one, two and five string resources.
        val countText = PluralFormatter.formatPlural(
            this,
            count,
            R.string.label_review_count_one,
            R.string.label_review_count_two,
            R.string.label_review_count_five,
            0,
            NumberFormatter.formatInteger(count)
        )
        supportActionBar?.subtitle = countText
        // At the window's first layout Calligraphy puts back the subtitle the toolbar was inflated
        // with (none): a count that comes before it (a quick first page) is set again after it.
        val toolbar = toolbarLazy.value
        // A toolbar that is already laid out keeps the subtitle set above; otherwise the listener
        // removes itself first, so it reapplies the text just once.
        if (!toolbar.isLaidOut) toolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                supportActionBar?.subtitle = countText
            }
        })
    }

    override fun showReviewList(
        reviewsEntity: ReviewListingEntity,
        postScroll: Boolean,
        refreshPending: Boolean
    ) {
        // Switches to the list pane and stops any pull-to-refresh spinner before the data is
        // handed on.
        ViewFinder.animatorSwitcher(this, R.id.animator_view)
            .showChild(R.id.container_adverts)
        (swipeRefreshLazy.value as SwipeRefreshLayout).isRefreshing = false
        this.refreshPending = refreshPending
        // Only a true flag schedules the reset; a false one is stored directly.
        if (refreshPending) {
            mainHandler.postDelayed(showListRunnable, 200)
        }
        showPagination(reviewsEntity)
        // Posting the scroll runs it after the update from showPagination, so the list lands on
        // the new first row.
        if (postScroll) reviewRecycler.post { reviewRecycler.scrollToPosition(0) }
    }

    override fun showReviewsFilter(total: Int) {
        val intent = Intent(this, ReviewsFilterActivity::class.java)
        // The filter screen receives the total under the "total" extra.
        intent.putExtra("total", total)
        filterLauncher.launch(intent)
    }

    override fun showFooterLoading() {
        // showFooter(false) shows the loading footer, while showFooterError passes true together
        // with the error message.
        reviewListController?.showFooter(false)
    }

    override fun hideFooter() {
        reviewListController?.hideFooter()
    }

    override fun showPagination(reviewsEntity: ReviewListingEntity) {
        ViewHelpers.show(reviewsOptionsButton)
        reviewListController?.initReviews(reviewsEntity)
    }

    override fun showFooterError(error: Throwable) {
        reviewListController?.showFooter(true, error.message)
    }

    override fun onFooterClick() {
        // Tapping the footer asks the presenter for the next page with the flag false.
        presenter.loadMore(false)
    }

    override fun updateSelectedTab(reviewTabState: AuthorTab) {
        reviewListController?.updateManufacturerTab(reviewTabState)
    }

    /**
     * The floating button's icon shows whether a filter is active, and invalidateOptionsMenu makes
     * the toolbar menu be built again.
     */
    override fun refreshOptionsMenu(filterActive: Boolean) {
        if (filterActive) {
            reviewsOptionsButton.setIcon(R.drawable.ic_filter_active)
        } else {
            reviewsOptionsButton.setIcon(R.drawable.ic_filter_list)
        }
        invalidateOptionsMenu()
    }

    override fun showLoading() {
        ViewHelpers.hide(reviewsOptionsButton)
        ViewFinder.animatorSwitcher(this, R.id.animator_view)
            .showChild(R.id.progress)
    }

    override fun hideLoading() {
        ViewHelpers.show(reviewsOptionsButton)
        // Loading ends on create_first_review_container, not on the list, which only
        // showReviewList brings up.
        ViewFinder.animatorSwitcher(this, R.id.animator_view)
            .showChild(R.id.create_first_review_container)
    }

    /**
     * Hides the filter button, shows the error pane with its two buttons, stops the refresh
     * spinner and hands the throwable to ErrorHandler.
     */
    override fun showError(throwable: Throwable) {
        ViewHelpers.hide(reviewsOptionsButton)
        ViewFinder.animatorSwitcher(this, R.id.animator_view)
            .showChild(R.id.error)
        (swipeRefreshLazy.value as SwipeRefreshLayout).isRefreshing = false
        ErrorHandler.handle(this, throwable)
    }

    override fun showSnackbarError(messageRes: Int?, text: String?) {
        // Non-empty text wins, then messageRes, then the general message; for example, text ""
        // with messageRes null shows message_error_general.
        val errorText =
            if (text.isNullOrEmpty()) {
                messageRes?.let { getString(it) } ?: getString(R.string.message_error_general)
            } else {
                text
            }
        showSnackbar(null, errorText, -1)
    }

    override fun onReviewSelected(reviewEntity: ReviewEntity) {
        val intent = Intent(this, ReviewDetailsActivity::class.java).apply {
            // A review without an id is opened with REVIEW_ID 0.
            val reviewId = reviewEntity.reviewId ?: 0
            putExtra("REVIEW_ID", reviewId)
        }
        startActivity(intent)
    }

    override fun showReviewStatsScreen() {
        startActivity(Intent(this, ReviewStatsActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onTabSelected(tab: AuthorTab) {
        // Goes through the presenter's viewState, which then calls updateSelectedTab on the
        // attached view.
        presenter.viewState.updateSelectedTab(tab)
    }

    override fun onRatingClicked() {}

    /**
     * The stats state is filled with the presenter's review stats and filter before the stats
     * screen is requested.
     */
    override fun onDetailsClicked() {
        val presenter = presenter
        val statsState = presenter.statsState
        statsState.primary = presenter.reviewStats
        statsState.secondary = presenter.filter

        presenter.viewState.showReviewStatsScreen()
    }

    /**
     * Copies the review's title, car title, ratings, advantages and limitations into a
     * RatingDetailsEntity for the rating details screen.
     */
    override fun onReviewDeleted(reviewEntity: ReviewEntity) {
        val ratingDetails = RatingDetailsEntity(
            reviewEntity.title,
            reviewEntity.carTitle,
            reviewEntity.rating,
            reviewEntity.ratings,
            reviewEntity.advantages,
            reviewEntity.limitations
        )
        val intent = Intent(this, RatingDetailsActivity::class.java).apply {
            putExtra("RatingDetailsActivity.EXTRAS_RATING_DETAILS", ratingDetails)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onProfileSelected(profile: ProfileEntity) {
        startActivity(Intent(this, ProfileActivity::class.java).apply {
            putExtra("PROFILE", profile)
            // The cast to Serializable picks the putExtra(String, Serializable) overload, so
            // PROFILE_TAB is present with a null value.
            putExtra("PROFILE_TAB", null as Serializable?)
        })
    }

    override fun onAdvertClick(advertId: String) {
        startActivity(Intent(this, AdvertActivity::class.java).apply {
            val ADVERT_ID_EXTRA = "advert_id"
            putExtra(ADVERT_ID_EXTRA, advertId)
        })
    }

    override fun onReviewsClicked() {
        startActivity(Intent(this, NewReviewPromoActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onAllReviewsClick() {
        // The presenter's options are mapped into advert filters and stored before the adverts
        // screen is opened through viewState.
        val options = ReviewFormMapper.fromOptionMap(presenter.options)

        presenter.advertsFilterStore.setFilters(options, false)
        presenter.viewState.showAdverts()
    }

    override fun showAdverts() {
        val AD_HIDE_FILTER = "HIDE_FILTER_BUTTON"
        val intent = Intent(this, AdvertsActivity::class.java).apply {
            // The adverts screen is opened with HIDE_FILTER_BUTTON set to true.
            putExtra(AD_HIDE_FILTER, true)
        }
        startActivity(intent)
    }

    companion object {
        const val ZERO = 0
    }
}
