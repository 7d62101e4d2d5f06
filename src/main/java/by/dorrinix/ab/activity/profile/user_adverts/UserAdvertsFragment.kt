/*
 * Shows a profile's adverts in a RecyclerView inside a swipe-refresh layout, and switches a
 * ViewAnimator between the progress, error, empty-state and list children as the presenter reports
 * results. onCreateView binds the views by hand into a CoordinatorBinding. onViewCreated then
 * wires the adapter from UserAdvertsController, the retry button, swipe refresh and a scroll
 * listener that feeds the presenter. Between onAttach and onDetach a ProfileMarker host is kept
 * and cast to ProfileActivity for the FAB, toolbar progress and payments. Four result launchers
 * share UserAdvertsResultCallback, told apart by the indexes 0 to 3.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.content.Context
import android.content.Intent
import mode.CreateMode
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.timing.InjectedFragment
import app.binding.CoordinatorBinding
import app.binding.EmptyStateBinding
import app.binding.ErrorBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import app.recyclerview.AdapterObserver
import androidx.core.content.ContextCompat
import by.dorrinix.ui.base.ViewHelpers
import app.review.mapping.ReviewFormMapper
import app.util.ViewAnimatorDisplay
import app.advert.entity.AdvertEntity
import analytics.Analytics
import errors.ErrorDisplay
import paging.PagingListener
import navigation.ActivityRouter
import pagination.DisplayConstants
import customtabs.AppComponent
import analytics.AnalyticsTracker
import event.AdvertUpdateEvent

import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.AdvertCreationActivity
import by.dorrinix.advert.activity.UserAdvertsHost
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileMarker
import by.dorrinix.ab.activity.profile.ProfileTab
import by.dorrinix.ab.activity.profile.SubscriptionListener
import by.dorrinix.ab.activity.subscriptions.SubscriptionsActivity
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.abtest.util.AnalyticsTracker as FirebaseTracker
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import by.dorrinix.payment.core.payment.centrifuge.events.Status

import moxy.presenter.InjectPresenter

class UserAdvertsFragment : InjectedFragment(), UserAdvertsView, UserAdvertsHost, PagingListener, UserAdvertsCallbacks,
    SubscriptionListener {

    lateinit var dialogFactory: ActivityRouter
    /**
     * Used by login; reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var accountModel: AccountModel
    /**
     * Returned by DisplayConstants.attachScrollListener in onViewCreated; onDestroy removes it
     * from its recycler's scroll listeners.
     */
    private var recyclerScrollHelper: DisplayConstants? = null
    private var adsController: UserAdvertsController? = null
    /**
     * Mirrors the last value passed to setToolbarProgress.
     */
    @JvmField var myAdsMode = false
    /**
     * Created and registered in onViewCreated only when a context is present; unregistered in
     * onDestroy.
     */
    private lateinit var scrollToTop: AdapterObserver
    /**
     * Set when an advert screen is launched and cleared in onResume, so repeated taps before
     * returning start only one AdvertActivity.
     */
    private var isNavigating = false
    /**
     * Last shouldScroll or prepend flag seen; a delayed scroll is posted only when this flips from
     * false to true.
     */
    private var pendingScroll = false
    /**
     * True between onResume and onPause; FAB updates, advert creation and advert refreshes wait on
     * it.
     */
    private var isResumed = false
    /**
     * Last FAB visibility asked for, stored even while paused so setupFab can apply it later.
     */
    private var isAdvertsTabSelected = false
    private var profileHost: ProfileMarker? = null
    /**
     * Assigned in onCreateView; every lazy getter below dereferences it with !!, so reading a view
     * before then throws.
     */
    var binding: CoordinatorBinding? = null

    @InjectPresenter
    lateinit var presenter: UserAdvertsPresenter

    /**
     * Each read of these properties builds a new Lazy, so .value casts the current binding's field
     * again on every call and nothing is cached.
     */
    private val animatorViewLazy get() = lazy { (binding!!.container as ViewAnimator) }
    private val advertsRecyclerLazy get() = lazy { (binding!!.root as ScrollRecyclerView) }
    private val swipeRefreshLazy get() = lazy { (binding!!.coordinatorChild as SwipeRefreshLayout) }
    private val progressBarLazy get() = lazy { (binding!!.scroll as ProgressBar) }
    /**
     * The error layout sits in fab2 and the empty-state layout in fab, each reached through its
     * own binding's root or child views.
     */
    private val errorViewLazy get() = lazy { ((binding!!.fab2 as ErrorBinding).root as NestedScrollView) }
    private val retryButtonLazy get() = lazy { ((binding!!.fab2 as ErrorBinding).retryButton as Button) }
    private val emptyStateLazy get() = lazy { ((binding!!.fab as EmptyStateBinding).root as ConstraintLayout) }
    private val emptyTextLazy get() = lazy { ((binding!!.fab as EmptyStateBinding).emptyStateText as TextView) }
    private val emptyIconLazy get() = lazy { ((binding!!.fab as EmptyStateBinding).emptyStateIcon as ImageView) }

    /**
     * Cleared and set to null in onDestroy; the later ?. calls then do nothing.
     */
    private var shareDelegate: AppComponent? = AppComponent()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a property initializer, because registerForActivityResult has to be called
     * before the fragment is created; index 0 is advert creation.
     */
    private val createAdvertLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UserAdvertsResultCallback(this, 0)
    )
    /**
     * Index 1; public so other code can start a payment through it.
     */
    @JvmField val paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UserAdvertsResultCallback(this, 1)
    )
    private val subscriptionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UserAdvertsResultCallback(this, 2)
    )
    private val advertLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UserAdvertsResultCallback(this, 3)
    )

    /**
     * Posted with a 200 ms delay by appendAdverts and showAdverts to bring the list back to its
     * first row.
     */
    private val delayedScrollRunnable = Runnable {
        getAdvertsRecycler().smoothScrollToPosition(0)
    }

    override fun onAdvertIdClick(advertId: String?) {
        val context = context
        // A null id, a detached fragment or a navigation already in progress drops the click.
        if (context != null && !isNavigating && advertId != null) {
            isNavigating = true
            val intent = AdvertActivity.newIntent(context, advertId)
            advertLauncher.launch(intent)
        }
    }

    override fun showSubscriptions() {
        val context = context
        if (context != null) {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            subscriptionsLauncher.launch(intent)
        }
    }

    /**
     * Example: with pendingScroll false, a call with shouldScroll true stores true and posts the
     * scroll. Another true call posts nothing until a false call resets the flag.
     */
    override fun appendAdverts(adverts: List<AdvertEntity>, shouldScroll: Boolean, hasMore: Boolean) {
        adsController?.setUpAdverts(adverts, hasMore)
        if (pendingScroll != shouldScroll) {
            pendingScroll = shouldScroll
            if (shouldScroll) {
                mainHandler.postDelayed(delayedScrollRunnable, 200L)
            }
        }
    }

    override fun updateFabVisibility(visible: Boolean) {
        isAdvertsTabSelected = visible
        // While paused only the flag changes; setupFab applies it later.
        if (isResumed) {
            val host = profileHost
            if (host != null) {
                (host as ProfileActivity).setFabVisible(ProfileTab.ADVERTS, visible)
            }
        }
    }

    override fun showPaymentScreen(assetId: Long, email: String?, paymentPeriod: Int, paySource: String?,
                                    advertId: String, action: Analytics?) {
        // With no host the request is dropped; a null paymentLauncher on the activity likewise
        // does nothing.
        val host = profileHost ?: return
        val activity = host as ProfileActivity
        activity.paymentLauncher?.launchPayment(activity, assetId, advertId, email, paymentPeriod, paySource, action, activity)
    }

    override fun onRefresh() {
        // The refresh flag is cleared before reloading, so the reload is not treated as a prepend
        // by code that reads isRefreshing.
        requirePresenter().isRefreshing = false
        reloadAdverts()
    }

    override fun setupFab(fab: OnlinerExtendedFabButton, tab: ProfileTab) {
        // Only the adverts tab links the FAB to this recycler, so scrolling the list drives the
        // FAB's scroll listener.
        if (tab == ProfileTab.ADVERTS) {
            val recycler: RecyclerView = getAdvertsRecycler()
            fab.recyclerView = recycler
            recycler.addOnScrollListener(fab.scrollListener)
            updateFabVisibility(isAdvertsTabSelected)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a ProfileMarker host is kept and subscribed; any other context leaves profileHost
        // null, and every host-dependent call then skips.
        if (context is ProfileMarker) {
            profileHost = context
            (context as ProfileActivity).subscribers.add(this)
        }
    }

    /**
     * Each required child is looked up in turn while missingId tracks the id being sought. For
     * example, if the animator and empty view exist but R.id.error does not, missingId ends as
     * R.id.error and the NPE names that resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToRoot false; the root is returned and attached by the
        // fragment framework.
        val view = inflater.inflate(R.layout.fragment_user_adverts, null, false)
        var missingId = R.id.animator_view
        val animator = ViewLookup.findChildViewById(view, R.id.animator_view) as ViewAnimator?
        if (animator != null) {
            missingId = R.id.empty
            val emptyView = ViewLookup.findChildViewById<View>(view, R.id.empty)
            if (emptyView != null) {
                val emptyLayout = emptyView as ConstraintLayout
                // The empty state is a nested layout, so its missing children are reported against it
                var missingEmptyId = R.id.empty_state_icon
                val emptyIcon = ViewLookup.findChildViewById(emptyView, R.id.empty_state_icon) as ImageView?
                val emptyText = if (emptyIcon != null) {
                    missingEmptyId = R.id.empty_state_text
                    ViewLookup.findChildViewById(emptyView, R.id.empty_state_text) as TextView?
                } else {
                    null
                }
                // A missing icon or text is reported with the empty view's own child id, not the
                // outer missingId.
                if (emptyIcon == null || emptyText == null) {
                    val resourceName = emptyView.resources.getResourceName(missingEmptyId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val emptyBinding = EmptyStateBinding(emptyLayout, emptyLayout, emptyIcon, emptyText, 0)
                val errorView = ViewLookup.findChildViewById<View>(view, R.id.error)
                if (errorView != null) {
                    val errorBinding = ErrorBinding.bind(errorView)
                    val progress = ViewLookup.findChildViewById(view, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        val recycler = ViewLookup.findChildViewById(view, R.id.recycler) as ScrollRecyclerView?
                        if (recycler != null) {
                            val swipeRefresh = ViewLookup.findChildViewById(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The layout root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                val root = view as FrameLayout
                                binding = CoordinatorBinding(root, animator, emptyBinding, errorBinding, progress,
                                    recycler, swipeRefresh, 3)
                                return root
                            }
                            missingId = R.id.swipe_refresh
                        } else {
                            missingId = R.id.recycler
                        }
                    } else {
                        missingId = R.id.progress
                    }
                } else {
                    missingId = R.id.error
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun login(advert: AdvertEntity) {
        // Once the account is added, UserLoggedInWishlistAction carries the advert on; errors go
        // to IgnoreErrorConsumer.
        accountModel.addAccount(requireActivity(), UserLoggedInWishlistAction(this, advert), IgnoreErrorConsumer)
    }

    override fun onTabUnselected() {}

    override fun onDestroy() {
        super.onDestroy()
        // Runs before the scroll listener and adapter observer are detached; shareDelegate is
        // nulled so later calls skip it.
        shareDelegate?.clear2()
        shareDelegate = null
        val helper = recyclerScrollHelper
        if (helper != null) {
            helper.recyclerView.removeOnScrollListener(helper)
        }
        scrollToTop.unregister()
    }

    override fun onDetach() {
        super.onDetach()
        val host = profileHost
        if (host != null) {
            (host as ProfileActivity).removeSubscriber(this)
        }
        profileHost = null
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun hideLoading() {
        // Switches the animator to the progress bar child.
        val animator = ViewAnimatorDisplay.from(animatorViewLazy.value)
        animator.showView(progressBarLazy.value)
    }

    override fun onResume() {
        super.onResume()
        // Reopens advert taps after returning from any screen.
        isNavigating = false
        isResumed = true
        val host = profileHost
        if (host != null) {
            val activity = host as ProfileActivity
            // A missing tracker instance throws, which crashes onResume.
            val tracker = FirebaseTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
            tracker.setScreenName(activity, "my_ads")
        }
    }

    override fun showRefreshing(refreshing: Boolean) {
        getSwipeRefreshLayout().isRefreshing = refreshing
    }

    /**
     * Shows the error page with its retry button, stops the refresh spinner and also reports the
     * error through ErrorDisplay.
     */
    override fun showLoadError(e: Throwable) {
        val animator = ViewAnimatorDisplay.from(animatorViewLazy.value)
        animator.showView(errorViewLazy.value)
        getSwipeRefreshLayout().isRefreshing = false
        ErrorDisplay.showError(this, e)
    }

    override fun refreshSubscribers() {
        // Starts advert creation only while resumed; the result comes back through callback index
        // 0.
        if (isResumed) {
            val intent = AdvertCreationActivity.createIntent(context, "creation", CreateMode.ADVERT_CREATION)
            createAdvertLauncher.launch(intent)
        }
    }

    override fun showErrorMessage(errorResId: Int?, errorMessage: String?) {
        var message = errorMessage
        // Fallback order: the given message, then errorResId, then the general error string. For
        // example, null and 5 gives getString(5), and "" and null gives message_error_general.
        if (message == null || message.isEmpty()) {
            message = if (errorResId != null) getString(errorResId) else getString(R.string.message_error_general)
        }
        val activity = activity
        if (activity != null) {
            ViewHelpers.showMessage(activity, message)
        }
    }

    override fun showFooterProgress() {
        adsController?.showFooter(false)
    }

    override fun reloadAdverts() {
        val presenter = requirePresenter()
        // Resets paging and empties the shared advert list, so loadAdverts(true) starts again from
        // the first page.
        presenter.page = Page(0, 0, null, 0)
        presenter.adverts.clear()
        presenter.loadAdverts(true)
    }

    override fun showFooterError(e: Throwable) {
        // The footer shows the throwable's message, which may be null.
        adsController?.showFooter(true, e.message)
    }

    /**
     * The footer's retry after a failed page: the next page is asked for again.
     */
    override fun onFooterClick() {
        requirePresenter().loadNextPage()
    }

    /**
     * The promotion action of an advert row opens the premium promotion screen.
     */
    override fun onAdvertActionClick() {
        startActivity(Intent(requireContext(), PremiumPromotionActivity::class.java))
    }

    override fun showMessage(message: String) {
        // Ignored while not resumed; otherwise the message is tracked as an AdvertUpdateEvent and
        // handed to the presenter's refreshAdvert.
        if (isResumed()) {
            AnalyticsTracker.track(AdvertUpdateEvent(message))
            requirePresenter().refreshAdvert(message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = context
        // The adapter, layout manager and scrollToTop observer are set up only when a context is
        // present.
        if (context != null) {
            adsController = UserAdvertsController(this)
            getAdvertsRecycler().layoutManager = LinearLayoutManager(context)
            getAdvertsRecycler().adapter = adsController?.adapter
            scrollToTop = AdapterObserver(getAdvertsRecycler())
            scrollToTop.register()
        }
        retryButtonLazy.value.setOnClickListener { reloadAdverts() }
        // The presenter serves as the paging listener; the returned helper is kept so onDestroy
        // can detach it.
        recyclerScrollHelper = DisplayConstants.attachScrollListener(getAdvertsRecycler(), requirePresenter())
        val sharedActions = shareDelegate
        if (sharedActions != null) {
            // Gives the share delegate a callback that reloads the list.
            AppComponent.attach(sharedActions) { reloadAdverts() }
        }
        val ctx = this.context
        if (ctx != null) {
            // The swipe colour and listener depend on a context; onRefresh is the listener.
            getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(ctx, R.color.clear_blue_two))
            getSwipeRefreshLayout().setOnRefreshListener(this)
        }
    }

    override fun hideFooter() {
        adsController?.hideFooter()
    }

    override fun validateUser(errorMessage: String?) {
        val context = context
        if (context != null) {
            // Does nothing once onDestroy has nulled shareDelegate.
            shareDelegate?.launchSmsValidation(context, errorMessage)
        }
    }

    /**
     * Despite its name, this shows the empty-state child with the placeholder icon. The text is
     * the "my" or "not my" empty message, chosen by myAdverts.
     */
    override fun setLoading(myAdverts: Boolean) {
        val animator = ViewAnimatorDisplay.from(animatorViewLazy.value)
        animator.showView(emptyStateLazy.value)
        getSwipeRefreshLayout().isRefreshing = false
        val message = if (myAdverts) R.string.profile_user_adverts_my_empty else R.string.profile_user_adverts_not_my_empty
        val icon = emptyIconLazy.value
        val context = context
        // Without a context the icon is cleared rather than left unchanged.
        icon.setImageDrawable(if (context != null) ContextCompat.getDrawable(context, R.drawable.ic_car_placeholder) else null)
        emptyTextLazy.value.setText(message)
    }

    override fun setToolbarProgress(visible: Boolean) {
        myAdsMode = visible
        val host = profileHost
        if (host != null) {
            (host as ProfileActivity).setToolbarProgressVisible(visible)
        }
    }

    /**
     * Reveals the list, stops the spinner, applies the bookmark flag before the items, and uses
     * prepend the same way appendAdverts uses shouldScroll.
     */
    override fun showAdverts(adverts: List<AdvertEntity>, prepend: Boolean, canAddToBookmarks: Boolean, hasMore: Boolean) {
        val animator = ViewAnimatorDisplay.from(animatorViewLazy.value)
        animator.showView(getSwipeRefreshLayout())
        getSwipeRefreshLayout().isRefreshing = false
        adsController?.canBookmark(canAddToBookmarks)
        adsController?.setUpAdverts(adverts, hasMore)
        if (pendingScroll != prepend) {
            pendingScroll = prepend
            if (prepend) {
                mainHandler.postDelayed(delayedScrollRunnable, 200L)
            }
        }
    }

    /**
     * paidAdvertId is recorded only on success. The update event is posted for every status, and for
     * none (the paid features left without paying).
     */
    fun handlePaymentStatus(status: Status?, advertId: String?) {
        if (status == Status.SUCCESSFUL) {
            requirePresenter().paidAdvertId = advertId
        }
        // handlePaymentStatus receives the non-null status from the host subscriber callback.
        AnalyticsTracker.track(AdvertUpdateEvent(advertId))
    }

    override fun onPaymentStatus(status: Status, advertId: String?) {
        handlePaymentStatus(status, advertId)
    }

    override fun onBookmarkClick(advert: AdvertEntity) {
        requirePresenter().toggleWishlist(advert)
    }

    fun getAdvertsRecycler(): ScrollRecyclerView {
        return advertsRecyclerLazy.value
    }

    fun requirePresenter(): UserAdvertsPresenter {
        return presenter
    }

    fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return swipeRefreshLazy.value
    }

    fun openPremiumForAdvert(advertId: String?) {
        val presenter = requirePresenter()
        // An id that matches no loaded advert does nothing, with no event logged.
        val advert = presenter.adverts.firstOrNull { it.id == advertId }
        if (advert != null) {
            val tracker = FirebaseTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
            FirebaseTracker.logAdEvent(tracker, "buy_premium_feature", advert.advertAnalyticEntity, "my_ads")
            // The chosen advert is stored on the presenter's analytics before the subscriptions
            // screen is requested through the view state.
            presenter.analytics.settings = advert
            presenter.viewState.showSubscriptions()
        }
    }

    /**
     * Swaps an edited advert into the presenter's list at its old position and redraws. For
     * example, a match at index 2 is removed and the new object inserted at 2, so the order stays
     * the same.
     */
    override fun onAdvertSelected(advert: AdvertEntity?) {
        val presenter = requirePresenter()
        if (advert != null) {
            val items = presenter.adverts
            val index = items.indexOfFirst { it.id == advert.id }
            if (index != -1) {
                items.removeAt(index)
                items.add(index, advert)
                val viewState = presenter.viewState
                val isRefreshing = presenter.isRefreshing
                val ownerId = presenter.lastRefreshTime
                val user = presenter.accountManager.currentUser()
                // prepend comes from isRefreshing, bookmarking is allowed when lastRefreshTime
                // differs from the current user's id, and hasMore is true unless the page is the
                // last.
                viewState.showAdverts(items, isRefreshing, ownerId != user?.id, !presenter.page.isLastPage)
            }
        }
    }

    companion object {
        val _emptyValue = 0

        const val STABLE = 0
    }
}
