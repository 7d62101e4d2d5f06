/*
 * Shows a paged, pull-to-refresh list of adverts and acts as the moxy view for
 * AdvertsActivityPresenter. The presenter pushes results through view callbacks such as
 * showAdverts, appendAdverts, showAdvertsCount and refreshOptionsMenu. The activity hands list
 * data to AdvertsController, whose adapter backs the RecyclerView. The intent flag "FILTER_MODE"
 * hides both option buttons, removes the toolbar menu and turns the navigation icon into back. The
 * user-filter menu state lives in three fields that onPrepareOptionsMenu reads; each setter ends
 * with invalidateOptionsMenu so the toolbar is redrawn from that state.
 */
package by.dorrinix.ab.activity.adverts

import android.Manifest
import android.animation.LayoutTransition
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity.DebugBaseActivity
import by.dorrinix.ab.databinding.ActivityAdvertsBinding
import app.advert.bookmark.BookmarkAdvertHolder
import app.advert.bookmark.BookmarkItemDecoration
import by.dorrinix.advert.OnlinerApplication
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.DrawerController
import by.dorrinix.advert.activity.FragmentNavigator
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.adverts.controller.AdvertsController
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.ab.activity.review_new_promo.NewReviewPromoActivity
import by.dorrinix.ab.activity.review_stats.ReviewStatsActivity
import by.dorrinix.ab.contract.ActivityHolder
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import by.dorrinix.core.review.RateUsDialogFragment
import by.dorrinix.core.review.ReviewHost
import by.dorrinix.core.review.ReviewModule
import app.di.AppComponent
import app.advert.entity.AdvertEntity
import factory.ViewFactory
import format.NumberFormatter
import io.reactivex.rxjava3.internal.operators.observable.p0
import app.widget.RecyclerControllerPair
import mapping.ReviewOptionsMapper
import moxy.presenter.InjectPresenter
import pagination.DisplayConstants
import paging.PagingListener
import app.review.ReviewsModelDetailsEntity
import navigation.ActivityRouter
import app.util.PermissionRequester
import app.util.PluralFormatter
import app.util.ViewAnimatorSwitcher
import by.dorrinix.ui.base.ViewHelpers

class AdvertsActivity : DebugBaseActivity(), AdvertsView, ActivityHolder, ReviewHost,
    PagingListener, BookmarkAdvertHolder, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate and always called through ?., so calls that arrive before then, or while
     * it is null, do nothing.
     */
    var controller: AdvertsController? = null

    @InjectPresenter
    lateinit var presenter: AdvertsActivityPresenter

    lateinit var activityContainer: DrawerController

    lateinit var binding: ActivityAdvertsBinding

    @JvmField
    var stateHolder: ActivityRouter? = null
    /**
     * lateinit, so loginForUserFilter and showBookmark throw UninitializedPropertyAccessException
     * unless it is assigned before they run.
     */
    lateinit var accountModel: AccountModel
    private var viewFactory: ViewFactory? = null

    /**
     * Kept so onDestroy can remove the same listener from the RecyclerView it was attached to.
     */
    private var advertsTracker: DisplayConstants? = null
    /**
     * These four fields feed onPrepareOptionsMenu and the option buttons; favorited is nullable,
     * and null is drawn like false.
     */
    private var isFilterActive = false
    private var isUserFilterLoading = false
    private var favorited: Boolean? = null
    /**
     * Guards against launching AdvertActivity twice from repeated taps; onResume clears it.
     */
    private var advertOpening = false

    /**
     * Set by showAdvertsCount; refreshOptionsMenu uses zero versus non-zero to choose which option
     * button gets the new icon.
     */
    var advertsCount = 0

    private val toolbar: Toolbar by lazy { binding.toolbar.root }
    private val advertsRecycler: RecyclerView by lazy { binding.recycler }
    private val advertsOptionsButton: OnlinerExtendedFabButton by lazy { binding.viewButtonAction.root }
    private val advertsOptionsEmptyButton: OnlinerExtendedFabButton by lazy {
        binding.viewStateEmpty.viewButtonActionEmpty.root
    }
    private val swipeRefresh: SwipeRefreshLayout by lazy { binding.swipeRefresh }
    private val retryButton: Button by lazy { binding.error.buttonRetry }
    /**
     * Read once on first access; onNewIntent replaces the intent but this cached value stays the
     * same.
     */
    private val isFilterMode: Boolean by lazy {
        intent.getBooleanExtra("FILTER_MODE", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails early when the application is not an OnlinerApplication
        application as OnlinerApplication

        activityContainer = DrawerController().apply {
            setActivity(this@AdvertsActivity)
            listener = null
        }

        application as OnlinerApplication

        // Binds to the view returned by the drawer's setContentView, which makes every lazy view
        // above usable from here on.
        binding = ActivityAdvertsBinding.bind(
            activityContainer.setContentView(R.layout.activity_adverts)
        )

        viewFactory = (p0.L(this).component() as AppComponent).viewFactoryProvider.get() as ViewFactory

        // One listener class serves three controls, told apart by an int: 1 for retry, 2 for both
        // option buttons and 0 for the user-filter icon in onPrepareOptionsMenu.
        retryButton.setOnClickListener(AdvertsClickListener(this, 1))
        advertsOptionsButton.setOnClickListener(AdvertsClickListener(this, 2))
        advertsOptionsEmptyButton.setOnClickListener(AdvertsClickListener(this, 2))

        toolbar.setTitle(R.string.title_adverts)
        toolbar.setNavigationIcon(R.drawable.ic_navigation)
        setSupportActionBar(toolbar)

        // The rating dialog opens when APP_LAUNCHED reaches APP_LAUNCH_COUNT_AFTER_SHOW (default
        // 10) and IS_SHOWED is false; with 10 launches and no stored threshold it shows, with 9 it
        // does not. The "RateUsDialog" tag is what onBackPressed looks for.
        if (ReviewModule.getPreferences().preferences.getInt("APP_LAUNCHED", 0) >=
            ReviewModule.getPreferences().preferences.getInt("APP_LAUNCH_COUNT_AFTER_SHOW", 10)) {
            if (!ReviewModule.getPreferences().preferences.getBoolean("IS_SHOWED", false)) {
                val fragmentManager = supportFragmentManager
                val rateUsDialogFragment = RateUsDialogFragment()
                rateUsDialogFragment.listener = this
                rateUsDialogFragment.show(fragmentManager, "RateUsDialog")
            }
        }

        // The controller must exist before its adapter is set on the recycler on the next lines.
        controller = AdvertsController(this)
        advertsRecycler.setItemAnimator(null)
        advertsRecycler.setLayoutManager(LinearLayoutManager(this))
        advertsRecycler.setAdapter(controller?.adapter)
        advertsRecycler.addItemDecoration(BookmarkItemDecoration(this))

        // In filter mode both buttons are hidden; otherwise each button tracks recycler scrolling,
        // and onDestroy detaches both again.
        if (isFilterMode) {
            ViewHelpers.hide(advertsOptionsButton)
            ViewHelpers.hide(advertsOptionsEmptyButton)
        } else {
            advertsOptionsButton.recyclerView = advertsRecycler
            advertsRecycler.addOnScrollListener(advertsOptionsButton.scrollListener)
            advertsOptionsEmptyButton.recyclerView = advertsRecycler
            advertsRecycler.addOnScrollListener(advertsOptionsEmptyButton.scrollListener)
        }

        // Registers the presenter as the paging listener for list scrolling.
        advertsTracker = DisplayConstants.attachScrollListener(advertsRecycler, presenter)

        swipeRefresh.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this, R.color.clear_blue_two))
        swipeRefresh.setOnRefreshListener(this)

        if (isFilterMode) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_back)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toolbar.setNavigationIcon(R.drawable.ic_navigation)
        }

        activityContainer.selectCurrentMenuItem()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is requested here on
        // each create while it is not granted; the result callback does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequester = PermissionRequester(this,
                {},
                Manifest.permission.POST_NOTIFICATIONS,
                getString(R.string.title_user_filters_notifications_header),
                null)
            if (!permissionRequester.hasPermission(this)) {
                permissionRequester.requestPermission(this)
            }
        }
    }

    /**
     * In filter mode no menu is inflated, so onPrepareOptionsMenu finds no item and its null-safe
     * calls do nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isFilterMode) {
            menuInflater.inflate(R.menu.toolbar_adverts, menu)

            menu.findItem(R.id.menu_adverts_user_filter)?.setActionView(R.layout.view_menu_user_filter)
        }

        return true
    }

    /**
     * The item is shown only while a filter is active; it shows either the progress child or the
     * icon, and the icon's click listener is set again on each prepare because the action view may
     * be new.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val userFilterItem = menu?.findItem(R.id.menu_adverts_user_filter)

        if (isFilterActive) {
            userFilterItem?.apply {
                isVisible = true

                val userFilterAnimator = ViewAnimatorSwitcher(null, null, actionView,
                    R.id.userFilterAnimatorView)

                val userFilterView = actionView?.findViewById<ImageView>(R.id.userFilterView)
                userFilterView?.setOnClickListener(AdvertsClickListener(this@AdvertsActivity, 0))

                if (isUserFilterLoading) {
                    userFilterAnimator.showChild(R.id.userFilterProgress)
                } else {
                    userFilterAnimator.showChild(R.id.userFilterView)

                    if (favorited == true) {
                        userFilterView?.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this@AdvertsActivity,
                            R.drawable.ic_favorite))
                    } else {
                        userFilterView?.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this@AdvertsActivity,
                            R.drawable.ic_unfavorite))
                    }
                }
            }
        } else {
            userFilterItem?.isVisible = false
        }

        return true
    }

    /**
     * Home goes back in filter mode and otherwise calls closeDrawer; either way the result comes
     * from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (isFilterMode) {
                    onBackPressed()
                } else {
                    activityContainer.closeDrawer()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getActivity(): FragmentNavigator? = null

    /**
     * Resets the page and clears the cached list before loading, so the first-page results are not
     * appended to stale items.
     */
    override fun onRefresh() {
        presenter.currentPage = Page(0, 0, null, 0)
        presenter.adverts.clear()
        presenter.loadAdverts(true, true)
    }

    /**
     * Retries or continues paging with both flags false, keeping the current page and list.
     */
    override fun onFooterClick() {
        presenter.loadAdverts(false, false)
    }

    override fun hideLoading() {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view).showChild(R.id.progress)
    }

    /**
     * Besides switching to the error view, it stops the refresh spinner, which would otherwise
     * keep spinning after a failed pull.
     */
    override fun showLoadError(error: Throwable) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view).showChild(R.id.error)

        swipeRefresh.setRefreshing(false)
        errors.ErrorHandler.handle(this, error)
    }

    /**
     * A non-empty message wins; otherwise messageRes is used, and if that is null too the general
     * error string: message null and messageRes null gives message_error_general.
     */
    override fun showSnackbarError(messageRes: Int?, message: String?) =
        showSnackbar(null, message.orEmpty().ifEmpty { getString(messageRes ?: R.string.message_error_general) }, -1)

    override fun loginForUserFilter() =
        accountModel.addAccount(this, UserLoadedHandler(this), ThrowableHandler.oneKindHandler)

    /**
     * Filter mode resets the shared options storage on exit; the scroll listeners are removed so
     * the recycler no longer holds the tracker and buttons.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isFilterMode)
            presenter.advertsOptionsStorage.reset()
        activityContainer.detach()
        advertsTracker?.let { tracker ->
            tracker.recyclerView.removeOnScrollListener(tracker)
        }
        advertsOptionsButton.detachRecyclerView()
        advertsOptionsEmptyButton.detachRecyclerView()
    }

    /**
     * Scrolls to the top 200 ms later, and only when the adapter already has items.
     */
    override fun showStats(stats: ReviewsModelDetailsEntity?) {
        controller?.setStats(stats)
        val adapter = advertsRecycler.adapter
        if (adapter != null && adapter.itemCount > 0) {
            advertsRecycler.postDelayed({ advertsRecycler.scrollToPosition(0) }, 200)
        }
    }

    /**
     * For zero the subtitle is cleared with layout transitions switched off, so the removal is not
     * animated, and a fresh transition is then set; any other count is formatted as a number and
     * passed with four plural string forms.
     */
    override fun showAdvertsCount(count: Int) {
        advertsCount = count
        when(count) {
            0 -> {
                toolbar.setLayoutTransition(null)
                supportActionBar?.setSubtitle(null)
                toolbar.setLayoutTransition(LayoutTransition())
            }
            else -> {
                val advertsPluralsFormat = PluralFormatter.formatPlural(this,
                    count,
                    R.string.label_adverts_one,
                    R.string.label_adverts_two,
                    R.string.label_adverts_five,
                    R.string.label_adverts_zero,
                    NumberFormatter.formatInteger(count))
                supportActionBar?.setSubtitle(advertsPluralsFormat)
            }
        }
    }

    override fun appendAdverts(adverts: MutableList<AdvertEntity>) {
        controller?.setUpAdverts(adverts)
    }

    /**
     * Only a first page registers a build listener pairing the recycler with the controller; later
     * pages and in-place updates pass false.
     */
    override fun showAdverts(adverts: MutableList<AdvertEntity>, firstPage: Boolean) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view).showChild(R.id.container_adverts)
        swipeRefresh.setRefreshing(false)

        if (firstPage) {
            controller?.let { it.addModelBuildListener(RecyclerControllerPair(advertsRecycler, it)) }
        }

        controller?.setUpAdverts(adverts)
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu switch between the progress and icon
     * children.
     */
    override fun showUserFilterProgress(loading: Boolean) {
        isUserFilterLoading = loading

        invalidateOptionsMenu()
    }

    override fun showStatsReviewsScreen() = startActivity(Intent(this, ReviewStatsActivity::class.java))
        .also { overridePendingTransition(R.anim.fade_in, R.anim.fade_out) }

    /**
     * The stats and car option are written into cacheManager before navigating, and the navigation
     * goes through the presenter's viewState rather than a direct call.
     */
    override fun onBookmarkClicked() {
        presenter.cacheManager.apply {
            primary = presenter.reviewsStats
            secondary = presenter.optionCar
        }

        presenter.viewState.showStatsReviewsScreen()
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing ReviewListingActivity in the task and removes
     * the activities above it instead of stacking a new copy.
     */
    override fun showReviewsScreen() =
        startActivity(Intent(this, ReviewListingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })

    /**
     * Replaces the stored advert that has the same id, keeping its position: [a, b, c] with an
     * updated b gives [a, b', c]. A null advert or an id not in the list changes nothing.
     */
    override fun onAdvertSelected(advert: AdvertEntity?) {
        advert?.let { obj ->
            val adverts = presenter.adverts
            val index = adverts.indexOfFirst { it.id == obj.id }
            if (index != -1) {
                adverts.removeAt(index)
                adverts.add(index, obj)
                presenter.viewState.showAdverts(adverts, false)
            }
        }
    }

    /**
     * Stores the new filter state first, because the icon choice and the menu redraw below both
     * read these fields.
     */
    override fun refreshOptionsMenu(filterActive: Boolean, favorited: Boolean, success: Boolean) {
        this.favorited = favorited
        isFilterActive = filterActive

        if (success) {
            Toast.makeText(this,
                getString(R.string.success_saved_filter),
                Toast.LENGTH_SHORT).show()
        }

        // Only the button for the current state gets the new icon: the empty-state button when
        // advertsCount is 0, otherwise the list button. The other keeps its old icon, so this
        // relies on showAdvertsCount having run first.
        if (advertsCount == 0) {
            if (isFilterActive) {
                advertsOptionsEmptyButton.setIcon(R.drawable.ic_filter_active)
            } else {
                advertsOptionsEmptyButton.setIcon(R.drawable.ic_filter_list)
            }
        } else {
            if (isFilterActive) {
                advertsOptionsButton.setIcon(R.drawable.ic_filter_active)
            } else {
                advertsOptionsButton.setIcon(R.drawable.ic_filter_list)
            }
        }

        invalidateOptionsMenu()
    }

    override fun onBookmarkRemoved() {
        startActivity(Intent(this, NewReviewPromoActivity::class.java))
            .also { overridePendingTransition(R.anim.fade_in, R.anim.fade_out) }
    }

    /**
     * Converts the current advert options into review options and saves them before opening the
     * reviews screen.
     */
    override fun onBookmarkUpdated() {
        presenter.settingsStorage.setOptions(ReviewOptionsMapper.toReviewOptions(presenter.advertsOptions))

        presenter.viewState.showReviewsScreen()
    }

    /**
     * The account step runs first, and AdvertUserAction carries the advert into whatever follows
     * it.
     */
    override fun showBookmark(advert: AdvertEntity) =
        accountModel.addAccount(this, AdvertUserAction(this, advert), ThrowableHandler.zeroKindHandler)

    override fun onAdvertActionClick() {
        startActivity(Intent(this, PremiumPromotionActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * A null id is ignored; while advertOpening is true, further taps are dropped until onResume
     * resets it.
     */
    override fun onAdvertIdClick(advertId: String?) {
        if (advertId != null) {
            if (!advertOpening) {
                advertOpening = true

                startActivity(Intent(this, AdvertActivity::class.java).apply {
                    putExtra("advert_id", advertId)
                })
            }
        }
    }

    /**
     * Always shows the empty-state container, whatever value isEmpty has.
     */
    override fun setLoading(isEmpty: Boolean) {
        ViewAnimatorSwitcher(this, null, null, R.id.animator_view).showChild(R.id.container_empty)
    }

    /**
     * A missing AnalyticsTracker instance throws here; clearing advertOpening lets adverts open
     * again after returning from AdvertActivity.
     */
    override fun onResume() {
        super.onResume()

        val analyticsTracker = AnalyticsTracker.instance
            ?: throw RuntimeException("Firebase Analytics wa not set up")
        analyticsTracker.setScreenName(this, "listing")

        advertOpening = false

        invalidateOptionsMenu()
    }

    /**
     * Back is swallowed while the rating dialog is attached, so it cannot be dismissed this way.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag("RateUsDialog") != null) {
            return
        }
        super.onBackPressed()
    }

    /**
     * setIntent makes getIntent return the new intent; a missing FILTER_ID becomes -1 before the
     * presenter reloads from scratch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.lastUpdateId = getIntent().getLongExtra("FILTER_ID", -1)
        presenter.loadInitial()
    }

    /**
     * The true flag marks the footer as an error state and passes the error message to it.
     */
    override fun showFooterError(error: Throwable) {
        controller?.showFooter(true, error.message)
    }

    /**
     * Falls back to Unit when the controller is null so the expression still matches the Unit
     * return type.
     */
    override fun hideFooter() = controller?.hideFooter() ?: Unit

    override fun showFooter() {
        controller?.showFooter(false)
    }

    override fun onBookmarkClick(advert: AdvertEntity) = presenter.toggleWishlist(advert)

    companion object {
        const val DEFAULT_MODE = 0
    }
}
