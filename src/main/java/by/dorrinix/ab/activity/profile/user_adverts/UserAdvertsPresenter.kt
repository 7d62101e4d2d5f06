/*
 * Drives the screen listing the user's own adverts and keeps that list and its paging state in
 * memory. Each remote action builds the same Rx pipeline: a source observable, the shared
 * schedulers, delivery on the main thread, success mapped to LOAD_SUCCESS and failure mapped to a
 * LOAD_ERROR value, with a LOAD state emitted first. The pipeline ends in a handler object and is
 * disposed on DESTROY. Every list change goes through ownAdvert, which replaces the contents,
 * recomputes the promotion flags and pushes the list to the view. onFirstViewAttach reads the
 * tutorial flag before the first load, so the first list already uses it.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.activity.adverts.AdvertsResultConsumer
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.abtest.util.AnalyticsTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.adverts.data.DictionariesRepository
import app.adverts.data.TutorialPreferences
import io.reactivex.rxjava3.core.Observable
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUserPromotionEntity
import app.errors.HttpErrorException
import app.errors.NetworkException
import app.errors.ReadFailureException
import analytics.AnalyticsTracker as EventBus
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import advert.summary.AdvertSubscriptionMapper
import advert.summary.AdvertSummaryMapper
import moxy.InjectViewState
import paging.PagingListener
import by.dorrinix.chat.feature.messaging.LoadingStates
import by.dorrinix.chat.feature.messaging.ResultMappers
import app.reviews.ActiveAdvertsFunction
import app.reviews.AdvertMappingFunction
import app.reviews.AdvertStatsRepository
import app.reviews.AdvertStatusFunction
import app.reviews.AdvertsContext
import app.reviews.BookmarkActions
import app.reviews.UserAdvertsSubscriptionModel
import util.RxUtils
import app.scheduler.SchedulerProvider
import app.filter.SettingsHolder
import timber.log.Timber
import java.util.concurrent.TimeUnit

@InjectViewState
class UserAdvertsPresenter(
    @JvmField val schedulerProvider: SchedulerProvider,
    val advertsSource: DictionariesRepository,
    @JvmField val advertRepository: AdvertsContext,
    val advertListFactory: AdvertSubscriptionMapper,
    val advertListUpdater: AdvertSummaryMapper,
    val wishlistRepository: BookmarkActions,
    @JvmField val preferences: TutorialPreferences,
    @JvmField val accountManager: AccountModel,
    val userAdvertsSource: AdvertStatsRepository,
    @JvmField val advertUpdater: UserAdvertsSubscriptionModel,
    val analytics: SettingsHolder
) : BaseMvpPresenter<UserAdvertsView>(), PagingListener {

    /**
     * When this is non-null, loadAdverts emits it directly instead of fetching dictionaries. It is
     * also passed to every AdvertMappingFunction.
     */
    @JvmField var filters: Map<String, String>? = null
    /**
     * Read by RetryLoadAction; null means nothing is removed.
     */
    @JvmField var selectedAdvertId: String? = null
    /** The advert whose payment the fragment last saw succeed. */
    var paidAdvertId: String? = null
    /**
     * The subscription to the global event stream, kept by hand and disposed in onDestroy.
     */
    var firstAttachDisposable: Disposable? = null
    /**
     * While this is non-null and not yet disposed, canLoadMore returns false, which blocks
     * overlapping page loads.
     */
    @JvmField var loadDisposable: Disposable? = null
    /**
     * Disposed in onDestroy together with the other two held subscriptions.
     */
    @JvmField var actionDisposable: Disposable? = null
    /**
     * Passed to observeAdvertSubscription in applyPromotion.
     */
    @JvmField var sortOrder: String? = null
    /**
     * True until KEY_USER_ADVERT_PROMOTION_TUTORIAL is stored as true. updateAdvertFlags reads it
     * to pick at most one advert for the tutorial.
     */
    var showPromotionTutorial = false
    @JvmField var isRefreshing: Boolean = false
    @JvmField var lastRefreshTime: Long? = null

    /**
     * The list as last pushed to the view. Only ownAdvert, updateAdvertFlags and reloadFromStart
     * change its contents. Its emptiness decides how load errors are shown.
     */
    @JvmField val adverts = ArrayList<AdvertEntity>()
    /**
     * The initial value, Page(0, 0, null, 0), is the same one reloadFromStart restores.
     */
    @JvmField var page: Page = Page(0, 0, null, 0)

    /**
     * Turns an action failure into one error message on the view. A NetworkException gives the
     * fixed no-internet string, a ReadFailureException gives its own message, and any other type
     * gives a message with both arguments null.
     */
    fun handleActionError(error: Throwable) {
        if (error is NetworkException) {
            viewState.showErrorMessage(R.string.message_error_no_internet_available, null)
        } else if (error is HttpErrorException) {
            // For an HttpErrorException, nothing is shown when there are no error messages or the
            // collected list is empty.
            val httpErrors = error.httpErrorsMessages
            if (httpErrors != null) {
                val list = httpErrors.collectErrors()
                if (!list.isEmpty()) {
                    // Only the first collected error is shown. Its second element is cast to
                    // String? and used as the text.
                    viewState.showErrorMessage(null, list[0].second as String?)
                }
            }
        } else if (error is ReadFailureException) {
            viewState.showErrorMessage(null, error.message)
        } else {
            viewState.showErrorMessage(null, null)
        }
    }

    /**
     * Logs the error first. With no adverts loaded, it shows the full-screen load error and stops
     * the refresh indicator. Otherwise only a footer error is shown, so the adverts already listed
     * stay visible.
     */
    fun handleLoadError(error: Throwable) {
        Timber.e(error)
        if (adverts.isEmpty()) {
            viewState.showLoadError(error)
            viewState.showRefreshing(false)
        } else {
            viewState.showFooterError(error)
        }
    }

    /**
     * Resets the page and the list before loading, so the next request starts from position zero.
     * The load does not force a refresh.
     */
    fun reloadFromStart() {
        page = Page(0, 0, null, 0)
        adverts.clear()
        loadAdverts(false)
    }

    // Moves the given advert to the top of the list, replacing its old copy.
    fun putAdvertFirst(advert: AdvertEntity) {
        // Filtering by id drops every old copy before the new one is inserted. For example, [A, B,
        // C] with a new B' becomes [B', A, C].
        val updatedAdverts = adverts.filter { it.id != advert.id }.toMutableList()
        updatedAdverts.add(0, advert)
        ownAdvert(updatedAdverts, true)
    }

    /**
     * The paging callbacks map onto page.isLastPage here. loadNextPage always calls
     * loadUserAdverts(false).
     */
    override fun hasNextPage(): Boolean = !page.isLastPage

    override fun loadNextPage() {
        loadUserAdverts(false)
    }

    /**
     * More can be loaded only while currentPosition is below finishPosition and loadDisposable is
     * null or already disposed.
     */
    override fun canLoadMore(): Boolean {
        // For example, currentPosition 20 and finishPosition 20 give false whatever the
        // disposable's state.
        val page = page
        if (page.currentPosition < page.finishPosition) {
            val disposable = loadDisposable
            if (disposable == null || disposable.isDisposed) {
                return true
            }
        }
        return false
    }

    fun refreshAdvert(advertId: String) {
        // Chain: the current user flow, then AdvertStatusFunction, then ActiveAdvertsFunction,
        // then a mapping with the current filters. The result goes to AdvertActionHandler with
        // mode 0.
        val observable = advertRepository.accountModel.createUserFlow()
            .flatMap(AdvertStatusFunction(advertRepository, advertId, 0))
            .flatMap(ActiveAdvertsFunction(advertRepository, 0))
            .map(AdvertMappingFunction(advertRepository, filters, 0))
        val mapped = RxUtils.applySchedulers(schedulerProvider, observable)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        // onErrorReturn makes upstream failures arrive as a LOAD_ERROR value rather than an
        // onError call. startWith makes the handler see the LOAD state before any result.
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(AdvertActionHandler(this, advertId, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        // The subscription is tied to the presenter's DESTROY event instead of being kept in a
        // field.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /** Raises the advert (PUT up) and writes the returned advert in its place in the list. */
    fun resubmitAdvert(advertId: String) {
        // Unlike refreshAdvert, there is no ActiveAdvertsFunction step, and the result handler
        // uses mode 2.
        val observable = advertRepository.accountModel.createUserFlow()
            .flatMap(AdvertStatusFunction(advertRepository, advertId, 5))
            .map(AdvertMappingFunction(advertRepository, filters, 5))
        val mapped = RxUtils.applySchedulers(schedulerProvider, observable)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(AdvertActionHandler(this, advertId, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    fun toggleWishlist(advert: AdvertEntity) {
        val upEntity = advert.upEntity
        // A missing upEntity counts as not bookmarked.
        val oldWishlistState = upEntity?.isBookmarked ?: false
        val advertId = advert.id

        // The list is updated through updateWishlistState before any request is made.
        // oldWishlistState is also handed to AdvertsResultConsumer, so the handler still knows the
        // previous state.
        updateWishlistState(advertId, oldWishlistState, true)

        val advertItem = advert.advertAnalyticEntity

        // The current bookmark state picks both the analytics event and the call: remove when
        // bookmarked, add otherwise. A missing tracker throws before any request is built.
        val observable = if (upEntity != null && upEntity.isBookmarked) {
            val tracker = AnalyticsTracker.instance
                ?: throw RuntimeException("Firebase Analytics wa not set up")
            AnalyticsTracker.logAdEvent(tracker, "remove_from_wishlist", advertItem, "listing")

            wishlistRepository.removeBookmark(advertId)
        } else {
            val tracker = AnalyticsTracker.instance
                ?: throw RuntimeException("Firebase Analytics wa not set up")
            AnalyticsTracker.logAdEvent(tracker, "add_to_wishlist", advertItem, "listing")

            wishlistRepository.addBookmark(advertId)
        }

        // The result is delayed by 300 ms on the main thread, and the request is subscribed on the
        // IO scheduler.
        val mapped = observable
            .delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(AdvertsResultConsumer(this, advert, oldWishlistState, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    fun removeAdvert(advertId: String) {
        // Like refreshAdvert, but with step modes 3 and 2. The chain also runs an
        // AdvertActionHandler with mode 0 inside the flow, before the result reaches a second
        // handler with mode 1.
        val observable = advertRepository.accountModel.createUserFlow()
            .flatMap(AdvertStatusFunction(advertRepository, advertId, 3))
            .flatMap(ActiveAdvertsFunction(advertRepository, 2))
            .map(AdvertMappingFunction(advertRepository, filters, 3))
            .flatMap(AdvertActionHandler(this, advertId, 0))
        val mapped = RxUtils.applySchedulers(schedulerProvider, observable)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(AdvertActionHandler(this, advertId, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Uses the cached filters when they are present and fetches dictionaries otherwise. The result
     * and forceRefresh go to UserAdvertsResultHandler with mode 2.
     */
    fun loadAdverts(forceRefresh: Boolean) {
        val map = filters
        val dictionaries = if (map != null) Observable.just(map) else advertsSource.getDictionaries()
        val mapped = RxUtils.applySchedulers(schedulerProvider, dictionaries)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(UserAdvertsResultHandler(this, forceRefresh, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Loads advert stats. The result and isMoreData go to UserAdvertsResultHandler with mode 1,
     * which is also the path loadNextPage takes.
     */
    fun loadUserAdverts(isMoreData: Boolean) {
        val stats = userAdvertsSource.loadAdvertStats()
        val mapped = RxUtils.applySchedulers(schedulerProvider, stats)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
        val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
            .startWith(ObservableFromCallable(LoadingStates.LOAD))
        val observer = LambdaObserver(UserAdvertsResultHandler(this, isMoreData, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Only the three subscriptions kept in fields are disposed here. Those registered through
     * disposeOn end with the DESTROY event.
     */
    override fun onDestroy() {
        super.onDestroy()

        firstAttachDisposable?.let { it.dispose() }
        loadDisposable?.let { it.dispose() }
        actionDisposable?.let { it.dispose() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A stored true means the tutorial was already seen, so it stays hidden. This is set
        // before loadAdverts, so the first list built already uses it.
        showPromotionTutorial = !preferences.preferences.getBoolean("KEY_USER_ADVERT_PROMOTION_TUTORIAL", false)

        val events = EventBus.events
        // This subscription is kept in firstAttachDisposable, not registered with disposeOn, and
        // onDestroy disposes it.
        val observer = LambdaObserver(UserAdvertsEventHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        events.subscribe(observer)
        firstAttachDisposable = observer

        loadAdverts(false)
    }

    fun applyPromotion(advertId: String) {
        // An advert that is not in the list makes this call do nothing.
        val index = adverts.indexOfFirst { it.id == advertId }

        if (index > -1) {
            val oldAdvert = adverts[index]

            val advertObservable = advertRepository.accountModel.createUserFlow()
                .flatMap(AdvertStatusFunction(advertRepository, advertId, 2))
                .map(AdvertMappingFunction(advertRepository, filters, 2))
            // zip pairs the nth refreshed advert with the nth subscription update and merges them
            // through AdvertEntityMerger. Nothing is emitted until both sources have produced an
            // item.
            val zipped = Observable.zip(
                advertObservable,
                advertUpdater.observeAdvertSubscription(advertId, oldAdvert, sortOrder),
                AdvertEntityMerger.INSTANCE
            )
            val mapped = RxUtils.applySchedulers(schedulerProvider, zipped)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResultMappers.LOAD_SUCCESS)
            val result = ObservableOnErrorReturn(mapped, ResultMappers.LOAD_ERROR)
                .startWith(ObservableFromCallable(LoadingStates.LOAD))
            // The old advert is passed along, so the handler can tell which list entry to replace.
            val observer = LambdaObserver(AdvertResultConsumer(this, oldAdvert, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            result.subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    fun ownAdvert(adverts: List<AdvertEntity>, updateView: Boolean) {
        // The list is cleared before addAll. A caller passing this.adverts itself would therefore
        // end with an empty list.
        this.adverts.clear()
        this.adverts.addAll(adverts)

        updateAdvertFlags()

        if (updateView) {
            viewState.appendAdverts(
                this.adverts,
                !preferences.preferences.getBoolean("KEY_SUBSCRIPTION_RECURRENT_TUTORIAL", false),
                page.isLastPage
            )
        }
    }

    /** The promotion tooltip was closed: it is stored as seen and the list is shown without it. */
    fun onTooltipClosed(advertId: String) {
        // apply() writes the flag in the background. Because it is stored as true, the next
        // onFirstViewAttach sets showPromotionTutorial to false.
        preferences.preferences.edit().putBoolean("KEY_USER_ADVERT_PROMOTION_TUTORIAL", true).apply()
        showPromotionTutorial = false
        // A copy is required because ownAdvert clears this.adverts before adding. Passing the
        // field directly would empty the list.
        ownAdvert(ArrayList(adverts), true)
    }

    fun updateWishlistState(advertId: String, wishlist: Boolean?, isMoreData: Boolean) {
        // A null wishlist value is treated as false.
        val updatedList = AdvertSummaryMapper.withBookmarkState(adverts, advertId, wishlist ?: false, isMoreData)
        ownAdvert(updatedList, true)
    }

    // Decides the promotion block of each advert; only the first eligible advert shows the tutorial.
    fun updateAdvertFlags() {
        val updatedAdverts = ArrayList<AdvertEntity>()
        var tutorialShown = false

        for (advert in adverts) {
            val shortEntity = advert.shortEntity
            // An advert counts as promoted when it has a premium subscription or its short entity
            // is marked premium.
            val advertState: Boolean = advert.premiumSubscription != null || shortEntity?.isPremium == true
            // A missing short entity counts as VAT not included, which makes the advert
            // ineligible.
            val vatEnabled: Boolean = shortEntity?.includeVat ?: false
            val userPromotion = advert.userPromotionEntity

            // Example with the tutorial enabled and the list [premium, eligible1, eligible2]:
            // premium gets (count, false, false), eligible1 gets (count, true, false) and sets
            // tutorialShown, and eligible2 gets (count, true, true).
            val promotionVisible = if (showPromotionTutorial && !tutorialShown && !advertState && vatEnabled) {
                tutorialShown = true
                AdvertUserPromotionEntity(userPromotion?.advertsTotalCount, true, false)
            } else if (!advertState && vatEnabled) {
                AdvertUserPromotionEntity(userPromotion?.advertsTotalCount, true, true)
            } else {
                AdvertUserPromotionEntity(userPromotion?.advertsTotalCount, false, false)
            }

            // A copy of the advert that carries the new promotion entity.
            updatedAdverts.add(AdvertEntity.copy(advert, null, null, null, null, promotionVisible, null, false, 0, 4095 - 32))
        }

        // The loop builds a separate list and the contents are swapped only afterwards, so the
        // loop never iterates over a list that is changing.
        adverts.clear()
        adverts.addAll(updatedAdverts)
    }
}
