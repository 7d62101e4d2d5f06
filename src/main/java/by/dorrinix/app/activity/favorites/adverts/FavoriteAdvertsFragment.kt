/*
 * Shows the user's bookmarked adverts in a RecyclerView inside a ViewAnimator. The animator
 * switches between four children: the advert list, a progress bar, an intro shown when nothing is
 * found, and an error view. onCreateView builds the CoordinatorBinding that every view getter
 * reads. onViewCreated then connects the recycler to an AdvertsController adapter and attaches a
 * scroll paginator that calls back into the presenter. The presenter pushes states through the
 * FavoriteAdvertsView methods, and taps on list items come back through the BookmarkAdvertHolder
 * methods. Choosing a sort order sends the presenter's options to an order screen. The edited
 * options come back in onActivityResult, which resets paging and reloads the list.
 */
package by.dorrinix.app.activity.favorites.adverts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import views.ViewFinder

import app.timing.InjectedFragment

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.adverts.controller.AdvertsController
import by.dorrinix.ab.activity.adverts.DispatchingConsumer
import by.dorrinix.ab.activity.premium_promotion.PremiumPromotionActivity
import by.dorrinix.advert.activity.BookmarkAdvertsOrderActivity
import by.dorrinix.advert.activity.ClickHandler
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.core.common.widget.OnlinerExtendedFabButton

import by.dorrinix.ui.base.ViewHelpers

import app.binding.CoordinatorBinding
import app.binding.ErrorBinding
import app.binding.FabPairBinding
import app.binding.ViewStateBinding

import app.advert.entity.AdvertEntity

import common.ErrorMessages
import androidx.viewbinding.ViewBindings

import intents.AdvertIntents

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable

import app.mvp.LifecycleEvent
import by.dorrinix.ab.activity.comments_list.NetworkResultCallable

import app.widget.RecyclerControllerPair

import app.advert.bookmark.BookmarkAdvertHolder
import app.advert.bookmark.BookmarkItemDecoration

import moxy.presenter.InjectPresenter

import advert.AdvertsOptions

import pagination.DisplayConstants

import util.RxUtils

class FavoriteAdvertsFragment :
    InjectedFragment(), FavoriteAdvertsView, BookmarkAdvertHolder {

    /**
     * Filled in by Moxy's presenter injection, which is listed by
     * FavoriteAdvertsFragment$$PresentersBinder.
     */
    @InjectPresenter
    lateinit var presenter: FavoriteAdvertsPresenter

    lateinit var lazyPresenter: navigation.ActivityRouter

    /**
     * Assigned only on the success path of onCreateView, so the getters below throw
     * UninitializedPropertyAccessException if they are used before the view exists.
     */
    lateinit var binding: CoordinatorBinding
    /**
     * Created in onViewCreated and nullable, so view callbacks that arrive before then are skipped
     * through the safe calls.
     */
    var advertsController: AdvertsController? = null
    /**
     * Kept so that onDestroyView can remove this same scroll listener from the recycler.
     */
    var scrollPaginator: DisplayConstants? = null
    val advertsRecycler: RecyclerView get() = binding.coordinatorChild as RecyclerView
    /**
     * Each getter reads binding again on every access and casts the slot; a slot that holds
     * another type throws ClassCastException.
     */
    val introImage: ImageView
        get() = (binding.scroll as ViewStateBinding).contentRoot as ImageView
    val introText: TextView
        get() = (binding.scroll as ViewStateBinding).content as TextView
    val errorRetryButton: Button
        get() = (binding.fab2 as ErrorBinding).retryButton as Button
    /**
     * Blocks a second open: it is set when an advert is opened and cleared in onResume, so further
     * taps are ignored until the screen is resumed.
     */
    var advertOpening: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the root that is returned.
        val view = inflater.inflate(R.layout.fragment_favorites_adverts, null, false)

        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.animator_view
        val animatorView: ViewAnimator? = ViewBindings.findChildViewById(view, R.id.animator_view)
        if (animatorView != null) {
            missingId = R.id.container_adverts
            val advertsContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.container_adverts)
            if (advertsContainer != null) {
                missingId = R.id.error
                val errorView: View? = ViewBindings.findChildViewById(view, R.id.error)
                if (errorView != null) {
                    val errorBinding = ErrorBinding.bind(errorView)
                    missingId = R.id.intro
                    val introView: View? = ViewBindings.findChildViewById(view, R.id.intro)
                    if (introView != null) {
                        // Views inside the intro are searched under introView and are reported
                        // through their own id variable and the throw that follows the intro
                        // block.
                        var missingIntroId = R.id.button_action_intro
                        val actionView: View? = ViewBindings.findChildViewById(introView, R.id.button_action_intro)
                        if (actionView != null) {
                            // The action view must be an OnlinerExtendedFabButton; any other type
                            // throws ClassCastException instead of the missing-view error.
                            val actionButton = actionView as OnlinerExtendedFabButton
                            val actionBinding = FabPairBinding(actionButton, actionButton, 2)
                            val introRoot = introView as FrameLayout
                            missingIntroId = R.id.image_intro
                            val imageView: ImageView? = ViewBindings.findChildViewById(introView, R.id.image_intro)
                            if (imageView != null) {
                                missingIntroId = R.id.text_intro
                                val textView: TextView? = ViewBindings.findChildViewById(introView, R.id.text_intro)
                                if (textView != null) {
                                    val introBinding =
                                        ViewStateBinding(introRoot, actionBinding, introRoot, imageView, textView, 4)
                                    // Progress and recycler are searched from the root view, not
                                    // from the intro.
                                    val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progress)
                                    if (progressBar != null) {
                                        val recycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler)
                                        if (recycler != null) {
                                            val root = view as ConstraintLayout
                                            // The binding is assigned only after every required
                                            // view has been found, just before the root is
                                            // returned.
                                            binding = CoordinatorBinding(
                                                root,
                                                animatorView,
                                                advertsContainer,
                                                errorBinding,
                                                introBinding,
                                                progressBar,
                                                recycler,
                                                2
                                            )
                                            return root
                                        }
                                        // Reached when the progress bar was found but the recycler
                                        // was not.
                                        missingId = R.id.recycler
                                    } else {
                                        missingId = R.id.progress
                                    }
                                    // Turns the numeric id into its resource name so the error
                                    // message names the missing view.
                                    val resourceName = view.resources.getResourceName(missingId)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                            }
                        }
                        val resourceName = introView.resources.getResourceName(missingIntroId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                }
            }
        }
        // Reached when the animator, the adverts container, the error view or the intro is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        // The controller must exist before the recycler setup below, which reads its adapter.
        advertsController = AdvertsController(this)
        // With change animations off, an item updated in place is redrawn directly instead of
        // cross-fading.
        itemAnimator.supportsChangeAnimations = false

        advertsRecycler.apply {
            this.itemAnimator = itemAnimator
            layoutManager = LinearLayoutManager(context)
            adapter = advertsController?.adapter
            addItemDecoration(BookmarkItemDecoration(context))
        }

        // The listener reports scroll positions to the presenter, which acts as its
        // PagingListener; the returned object is stored for removal later.
        scrollPaginator = DisplayConstants.attachScrollListener(advertsRecycler, presenter)
        errorRetryButton.setOnClickListener(ClickHandler(this, 10))
    }

    override fun showAdverts(adverts: List<AdvertEntity>, isFirstPage: Boolean) {
        // Whatever the animator showed before, the advert list becomes visible.
        ViewFinder.animatorSwitcher(R.id.animator_view, this).showChild(R.id.container_adverts)

        // The model-build listener that pairs the recycler with the controller is added only for
        // first-page calls; onAdvertSelected passes false, so it adds none.
        if (isFirstPage) {
            advertsController?.let {
                it.addModelBuildListener(
                    RecyclerControllerPair(advertsRecycler, it)
                )
            }
        }

        // The controller receives the whole list it is given.
        advertsController?.setUpAdverts(adverts)
    }

    /**
     * Shows the progress child of the animator.
     */
    override fun showEmptyState() {
        ViewFinder.animatorSwitcher(R.id.animator_view, this).showChild(R.id.progress)
    }

    override fun showNothingFound() {
        ViewFinder.animatorSwitcher(R.id.animator_view, this).showChild(R.id.container_intro)
        // The intro child is filled with the empty-bookmarks image and message only after it is
        // made visible.
        introImage.setImageResource(R.drawable.ic_empty_bookmark_adverts)
        introText.setText(R.string.message_empty_bookmark_adverts)
    }

    override fun showError(thr: Throwable) {
        ViewFinder.animatorSwitcher(R.id.animator_view, this).showChild(R.id.error)
        ErrorMessages.show(this, thr)
    }

    /**
     * A non-empty message wins; otherwise the messageId string is used, and otherwise the general
     * error string. For example, message "" with messageId null gives message_error_general.
     */
    override fun showSnackbarError(messageId: Int?, message: String?) {
        val errorMessage = if (message.isNullOrEmpty()) {
            messageId?.let { getString(it) } ?: getString(R.string.message_error_general)
        } else {
            message
        }
        // Skipped when the fragment is not attached to an activity.
        activity?.let { ViewHelpers.showMessage(it, errorMessage) }
    }

    override fun showFooter() {
        // The flag is false here and true in showFooterError, which also passes the throwable's
        // message.
        advertsController?.showFooter(false)
    }

    override fun showFooterError(thr: Throwable) {
        // thr.message may be null, and it is passed on as it is.
        advertsController?.showFooter(true, thr.message)
    }

    override fun hideFooter() {
        advertsController?.hideFooter()
    }

    override fun appendAdverts(adverts: List<AdvertEntity>) {
        // Passes the given list to the same setUpAdverts call that showAdverts uses; the presenter
        // sends its full list here.
        advertsController?.setUpAdverts(adverts)
    }

    override fun onFooterClick() {
        // A tap on the footer requests the next page with isPreparing false.
        presenter.loadNextPage(false)
    }

    override fun onAdvertIdClick(advertId: String?) {
        // A null id, or an advert that is already being opened, is ignored.
        if (advertId == null || advertOpening) return

        // Set before the launch; if context is null, the flag still stays set until onResume.
        advertOpening = true
        context?.let { context ->
            context.startActivity(AdvertIntents.createIntent(context, advertId))
        }
    }

    override fun onAdvertActionClick() {
        context?.let { ctx ->
            ctx.startActivity(Intent(ctx, PremiumPromotionActivity::class.java))
        }
        // Applied to the host activity straight after the start call, so the promotion screen
        // fades in.
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.favorites_adverts_order, menu)
    }

    /** The order screen gets the list's options and answers REQUEST_CODE_FILTER with them reordered. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item is left to the default handling.
        if (item.itemId != R.id.menu_favorites_order) return super.onOptionsItemSelected(item)
        // The current options go out under "adverts_options", the same key that onActivityResult
        // reads back.
        startActivityForResult(Intent(requireContext(), BookmarkAdvertsOrderActivity::class.java)
            .putExtra("adverts_options", presenter.advertsOptions), REQUEST_CODE_FILTER)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes, and cancelled results, leave the list unchanged.
        if (REQUEST_CODE_FILTER != requestCode) return
        if (Activity.RESULT_OK != resultCode) return

        // A result without the extra also leaves the list unchanged.
        val advertsOptions =
            data?.getParcelableExtra<AdvertsOptions>("adverts_options")
                ?: return

        presenter.let {
            // Options equal to the current ones under == skip the reload.
            if (it.advertsOptions == advertsOptions) {
                return
            }
            it.advertsOptions = advertsOptions
            // Paging is reset to its starting Page and the cached adverts are cleared before
            // loadAdverts(true) fetches the list again.
            it.page = Page(0, 0, null, 0)
            it.adverts.clear()
            it.loadAdverts(true)
        }
    }

    override fun onBookmarkClick(advert: AdvertEntity) {
        val favoritesPresenter = presenter
        val bookmark = advert.upEntity
        // Only a bookmarked advert, with a non-null upEntity whose isBookmarked is true, starts
        // the removal; other taps do nothing.
        if (bookmark != null && bookmark.isBookmarked) {
            // The analytics event is logged before the removal request, and it throws if no
            // tracker instance has been set.
            val logger = AnalyticsTracker.instance
                ?: throw RuntimeException("Firebase Analytics wa not set up")
            AnalyticsTracker.logAdEvent(logger, "remove_from_wishlist", advert.advertAnalyticEntity, "listing")
            val removal = favoritesPresenter.advertsApi.removeBookmark(advert.id)
            // The request runs on the provider's schedulers, its result is delivered on the
            // Android main thread, and it is then mapped by BOOLEAN_MAPPER.
            val mapped = RxUtils.applySchedulers(favoritesPresenter.schedulerProvider, removal)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(FavoriteAdvertsResultMapper.BOOLEAN_MAPPER)
            // An upstream error is replaced with BOOLEAN_ERROR_MAPPER's value, so request failures
            // reach the consumer as items rather than the ON_ERROR_MISSING handler.
            val wrapped = ObservableOnErrorReturn(mapped, FavoriteAdvertsResultMapper.BOOLEAN_ERROR_MAPPER)
            // The TERTIARY callable's value is emitted before the request result.
            val guarded = wrapped.startWith(ObservableFromCallable(NetworkResultCallable.TERTIARY))
            // DispatchingConsumer receives each emitted value together with the presenter and the
            // clicked advert.
            val observer = LambdaObserver(DispatchingConsumer(favoritesPresenter, advert, 2), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            guarded.subscribe(observer)
            // The subscription is disposed when the presenter reaches its DESTROY lifecycle event.
            favoritesPresenter.disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    override fun onBookmarkRemoved() {
        // noop
    }

    override fun onBookmarkUpdated() {
        // noop
    }

    override fun onAdvertSelected(storedAdvert: AdvertEntity?) {
        val favoritesPresenter = presenter
        // Replaces the stored advert that has the same id at the same index, so the order is kept.
        // For example, with ids [a, b, c] and b returned, index 1 is removed and reinserted. An id
        // that is not found changes nothing.
        if (storedAdvert != null) {
            val list = favoritesPresenter.adverts
            val index = list.indexOfFirst { it.id == storedAdvert.id }
            if (index != -1) {
                list.removeAt(index)
                list.add(index, storedAdvert)
                // Goes through the presenter's viewState, so Moxy's view-state proxy receives the
                // command; false avoids adding another model-build listener.
                favoritesPresenter.viewState.showAdverts(list, false)
            }
        }
    }

    override fun onBookmarkClicked() {
        // noop
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollPaginator?.let {
            // The listener is removed with the view because the recycler belongs to that view.
            it.recyclerView.removeOnScrollListener(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets adverts be opened again once the user returns to this screen.
        advertOpening = false
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the order screen's answer.
         */
        private const val REQUEST_CODE_FILTER = 42
    }
}
