/*
 * Shows one user's reviews inside the profile screen and turns presenter callbacks into view
 * changes. A ViewAnimator switches among a progress bar, an error view, an empty state and a
 * swipe-refresh list. onCreateView binds every view by hand into a CoordinatorBinding, and the
 * private getters read views back out of it, so they work only after that method has run.
 * onViewCreated then creates the controller that feeds the recycler adapter, and the presenter
 * pushes pages, footers and errors back through the view methods. While attached to a
 * ProfileActivity the fragment sits in its subscriber list. isViewResumed limits launches and FAB
 * changes to the resumed state.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.recyclerview.AdapterObserver
import app.timing.InjectedFragment
import app.binding.CoordinatorBinding
import app.binding.EmptyStateBinding
import app.binding.ErrorBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.profile.ProfileMarker
import by.dorrinix.ab.activity.profile.ProfileTab
import by.dorrinix.ab.activity.profile.SubscriptionListener
import by.dorrinix.ab.activity.profile.user_reviews.controller.UserReviewsController
import by.dorrinix.ab.activity.rating_details.RatingDetailsActivity
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import by.dorrinix.ui.custom_dialog.CustomDialogBuilder
import callbacks.RefreshCallback
import by.dorrinix.ui.base.ViewHelpers
import customtabs.AppComponent
import app.review.entity.RatingDetailsEntity
import app.review.entity.ReviewEntity
import errors.ErrorHandler
import common.ResultUtils
import io.reactivex.rxjava3.internal.operators.observable.p0
import app.widget.RecyclerControllerPair
import moxy.presenter.InjectPresenter
import pagination.DisplayConstants
import navigation.ActivityRouter
import views.ViewFinder

class UserReviewsFragment :
    InjectedFragment(),
    UserReviewsView,
    SubscriptionListener,
    RefreshCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Declared lateinit and never assigned here, so reading it before it is set elsewhere throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewAnalytics: ActivityRouter

    /**
     * Null until onViewCreated. Callers use safe calls, so footer and list updates that arrive
     * earlier do nothing.
     */
    private var controller: UserReviewsController? = null
    /**
     * Set only when the attached context is a ProfileMarker. Every use casts it to
     * ProfileActivity, so a ProfileMarker that is not a ProfileActivity would throw
     * ClassCastException.
     */
    private var profileHost: ProfileMarker? = null
    /**
     * True only between onResume and onPause. It gates refreshSubscribers and the forwarding in
     * updateFabVisibility.
     */
    private var isViewResumed = false
    /**
     * Keeps the last visibility requested in updateFabVisibility, even while paused, so setupFab
     * can apply it again later.
     */
    private var reviewsTabSelected: Boolean = false

    @InjectPresenter
    lateinit var presenter: UserReviewsPresenter

    lateinit var binding: CoordinatorBinding

    /**
     * Each getter casts one slot of binding to a concrete view type. The casts throw
     * ClassCastException unless the slots hold the views that onCreateView passed to
     * CoordinatorBinding.
     */
    private val animator: ViewAnimator get() = binding.container as ViewAnimator
    private val reviewRecycler: ScrollRecyclerView get() = binding.root as ScrollRecyclerView
    private val swipeRefreshLayout: SwipeRefreshLayout get() = binding.coordinatorChild as SwipeRefreshLayout
    private val progress: ProgressBar get() = binding.scroll as ProgressBar
    private val errorView: NestedScrollView get() = (binding.fab2 as ErrorBinding).root
    private val createButtonLazy: Button get() = (binding.fab2 as ErrorBinding).retryButton
    private val emptyState: ConstraintLayout get() = (binding.fab as EmptyStateBinding).emptyState
    private val emptyTextLazy: TextView get() = (binding.fab as EmptyStateBinding).emptyStateText
    private val emptyIconLazy: ImageView get() = (binding.fab as EmptyStateBinding).emptyStateIcon
    /**
     * Created eagerly and nulled in onDestroy. After that, the safe calls in onViewCreated and
     * validateUser become no-ops.
     */
    private var messageHelper: AppComponent? = AppComponent()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Any result, including a cancel, forces presenter.reload(true).
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.reload(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Adds this fragment to the activity's subscribers; onDetach removes it through
        // removeSubscriber and clears profileHost.
        if (context is ProfileMarker) {
            profileHost = context
            (context as ProfileActivity).subscribers.add(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        profileHost?.let { (it as ProfileActivity).removeSubscriber(this) }
        profileHost = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // the layout is bound by hand, so every missing view is reported by its resource name
        val view = inflater.inflate(R.layout.fragment_user_reviews, null, false)
        val root = view as ViewAnimator
        // Each lookup fails at once with a NullPointerException that names the missing resource,
        // so a layout mismatch shows up when the view is created rather than on a later cast.
        val emptyView = ViewFinder.find<View>(view, R.id.empty)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.empty)}")
        val emptyLayout = emptyView as ConstraintLayout
        val emptyIcon = ViewFinder.find(emptyView, R.id.empty_state_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${emptyView.resources.getResourceName(R.id.empty_state_icon)}"
            )
        val emptyText = ViewFinder.find(emptyView, R.id.empty_state_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${emptyView.resources.getResourceName(R.id.empty_state_text)}"
            )
        val emptyBinding = EmptyStateBinding(emptyLayout, emptyLayout, emptyIcon, emptyText, 1)
        val errorLayout = ViewFinder.find<View>(view, R.id.error)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.error)}")
        val errorBinding = ErrorBinding.bind(errorLayout)
        val progressBar = ViewFinder.find(view, R.id.progress) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress)}")
        val recycler = ViewFinder.find(view, R.id.recycler) as ScrollRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler)}")
        val swipeRefresh = ViewFinder.find(view, R.id.swipe_refresh) as SwipeRefreshLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.swipe_refresh)}"
            )
        // All the getters above read from this binding, so it must be assigned before
        // onViewCreated touches any of them.
        binding = CoordinatorBinding(root, root, emptyBinding, errorBinding, progressBar, recycler, swipeRefresh, 4)
        return root
    }

    /**
     * The message text is ignored. When the fragment is added, the only effect is
     * presenter.reload(false).
     */
    override fun showMessage(message: String?) {
        if (isAdded) {
            presenter.reload(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageHelper?.clear2()
        messageHelper = null
    }

    /**
     * An empty or null errorMessage falls back to the error resource, or to message_error_general
     * when that is null. For example, ("", null) shows the general message. Nothing is shown
     * without an activity.
     */
    override fun showSnackbarError(error: Int?, errorMessage: String?) {
        (errorMessage?.takeIf { it.isNotEmpty() } ?: getString(error ?: R.string.message_error_general))
            .let { message -> activity?.let { ViewHelpers.showMessage(it, message) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new controller is made for each created view. Its adapter is set on the recycler
        // before AdapterObserver registers on it.
        controller = UserReviewsController(this)
        reviewRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller?.adapter
            AdapterObserver(this).register()
        }

        // The retry button inside the error layout forces a full reload.
        createButtonLazy.setOnClickListener {
            presenter.reload(true)
        }

        DisplayConstants.attachScrollListener(reviewRecycler, presenter)

        /** attach loading spinner to swipe refresh */
        context?.let {
            // Both the colour and the refresh listener are set only when a context exists, so
            // without one a swipe would never reach onRefresh.
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(it, R.color.clear_blue_two))
            swipeRefreshLayout.setOnRefreshListener(this)
        }

        messageHelper?.apply {
            // The callback registered here forces the same reload as the retry button.
            AppComponent.attach(this) { presenter.reload(true) }
        }
    }

    override fun onResume() {
        super.onResume()
        isViewResumed = true
    }

    override fun onPause() {
        super.onPause()
        isViewResumed = false
    }

    override fun refreshSubscribers() {
        when {
            // Does nothing unless resumed. The intent comes from p0.r, and its result comes back
            // through reviewLauncher, which reloads.
            isViewResumed -> context?.let { reviewLauncher.launch(p0.r(it)) }
        }
    }

    /**
     * Both callbacks are deliberately empty for this tab.
     */
    override fun onProfileSelected(event: ProfileEntity) = Unit
    override fun onPaymentStatus(status: Status, amount: String?) = Unit

    override fun updateFabVisibility(needShow: Boolean) {
        reviewsTabSelected = needShow

        when {
            // Forwards the change only while resumed; the stored value lets setupFab replay it
            // afterwards.
            isViewResumed -> profileHost?.let { (it as ProfileActivity).setFabVisible(ProfileTab.REVIEWS, needShow) }
        }
    }

    override fun setupFab(fab: OnlinerExtendedFabButton, currentTab: ProfileTab) {
        when {
            // The FAB is tied to this recycler's scrolling only when the reviews tab is current.
            // It then gets the last stored visibility.
            currentTab == ProfileTab.REVIEWS -> {
                fab.apply {
                    recyclerView = reviewRecycler
                    reviewRecycler.addOnScrollListener(scrollListener)
                    updateFabVisibility(reviewsTabSelected)
                }
            }
        }
    }

    override fun showFooterError(error: Throwable) {
        // true marks an error footer carrying the throwable's message; showFooterLoading passes
        // false for the loading footer.
        controller?.showFooter(true, error.message)
    }

    override fun showFooterLoading() {
        controller?.showFooter(false)
    }

    override fun onRefresh() {
        // Swipe-to-refresh calls loadPage(false), while the retry paths call reload(true).
        presenter.loadPage(false)
    }

    override fun onFooterClick() {
        presenter.reload(true)
    }

    override fun hideFooter() {
        controller?.hideFooter()
    }

    override fun showReviews(reviews: List<ReviewEntity>) {
        controller?.initReviews(reviews)
    }

    override fun addReviews(reviews: List<ReviewEntity>, firstPage: Boolean) {
        // Any page switches the animator to the list and stops the refresh spinner before the
        // controller gets the data.
        animator.displayedChild = animator.indexOfChild(swipeRefreshLayout)
        swipeRefreshLayout.isRefreshing = false

        if (firstPage) {
            // A safe call skips evaluating its arguments when controller is null, so the !! inside
            // is reached only when controller is non-null.
            controller?.addModelBuildListener(
                RecyclerControllerPair(
                    reviewRecycler,
                    controller!!
                )
            )
        }
        controller?.initReviews(reviews)
    }

    override fun showEmpty(isMyReviews: Boolean) {
        // Chooses the text and icon by whether the reviews are the user's own. Without a context
        // the icon becomes null and is cleared.
        animator.displayedChild = animator.indexOfChild(emptyState)
        swipeRefreshLayout.let {
            it.isRefreshing = false
            when {
                isMyReviews -> {
                    emptyTextLazy.setText(R.string.profile_user_reviews_my_empty)
                    emptyIconLazy.setImageDrawable(
                        context?.let { ctx -> ContextCompat.getDrawable(ctx, R.drawable.ic_create_review) }
                    )
                }
                else -> {
                    emptyTextLazy.setText(R.string.profile_user_reviews_not_my_empty)
                    emptyIconLazy.setImageDrawable(
                        context?.let { ctx -> ContextCompat.getDrawable(ctx, R.drawable.ic_user_reviews_not_found) }
                    )
                }
            }
        }
    }

    override fun showToolbarProgress(visible: Boolean) {
        profileHost?.let { (it as ProfileActivity).setToolbarProgressVisible(visible) }
    }

    override fun showLoading() {
        // Only switches the displayed child; it does not stop the refresh spinner.
        animator.displayedChild = animator.indexOfChild(progress)
    }

    override fun showError(throwable: Throwable) {
        // Shows the error view with its retry button, stops the spinner, and then hands the
        // throwable to ErrorHandler if an activity exists.
        animator.displayedChild = animator.indexOfChild(errorView)
        swipeRefreshLayout.isRefreshing = false
        activity?.let { ErrorHandler.handle(it, throwable) }
    }

    override fun validateUser(tag: String?) {
        context?.let {
            messageHelper?.launchSmsValidation(it, tag)
        }
    }

    override fun onReviewSelected(entity: ReviewEntity) {
        context?.let {
            // A null reviewId is passed as 0.
            it.startActivity(ResultUtils.reviewDetailsIntent(entity.reviewId ?: 0, it))
        }
    }

    override fun onEdit(viewId: Int?) {
        context?.let {
            CustomDialogBuilder(it).apply {
                setTitle(R.string.close_review_confirm)
                // Only the positive button acts: it calls retryReview, which passes the id to
                // presenter.loadReviews.
                setPositiveButton(R.string.button_close) { _, _ -> retryReview(viewId) }
                setNegativeButton(R.string.button_cancel)
            }.create().show()
        }
    }

    override fun openRatingDetails(entity: ReviewEntity) {
        context?.let {
            // Copies six review fields into the entity passed under the extra key. The fade
            // transition is set after startActivity.
            val details = RatingDetailsEntity(
                entity.title,
                entity.carTitle,
                entity.rating,
                entity.ratings,
                entity.advantages,
                entity.limitations
            )
            val intent = Intent(it, RatingDetailsActivity::class.java)
            intent.putExtra("RatingDetailsActivity.EXTRAS_RATING_DETAILS", details)
            it.startActivity(intent)
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun showEditScreen(carReview: CarReview) {
        context?.let {
            it.startActivity(p0.t(it, carReview))
        }
    }

    override fun retryReview(id: Int?) {
        presenter.loadReviews(id)
    }

    override fun onDelete(id: Int?) {
        // Uses the first review whose id matches and does nothing when none matches. It goes
        // through presenter.viewState instead of calling showEditScreen directly.
        presenter.reviews.find { it.reviewId == id }
            ?.let { presenter.viewState.showEditScreen(it.carReview) }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        const val STABLE = 0
    }
}
