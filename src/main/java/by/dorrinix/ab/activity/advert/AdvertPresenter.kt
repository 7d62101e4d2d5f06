/*
 * Drives the advert screen through Moxy and reports to AdvertView via viewState. It loads
 * dictionaries, the advert, the car rating and review stats, toggles bookmarks, closes the advert
 * and opens a chat. Each operation is an RxJava chain whose items and errors ResponseMapper slots
 * turn into results. Each chain is prefixed with a NetworkRequestTask value and delivered to an
 * AdvertCallbackHandler or PresenterResultConsumer, whose kind selects the handling. The fields
 * advert, dictionaries and sourceJson carry state between these chains and updateAdvertView, and
 * the first view attach triggers loadAdvert.
 */
package by.dorrinix.ab.activity.advert

import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.chat.ChatFrom
import by.dorrinix.ab.repository.model.chat.ChatRequest
import by.dorrinix.ab.repository.model.chat.ChatService
import by.dorrinix.ab.storage.ReviewOptionsStore
import by.dorrinix.abtest.util.AnalyticsTracker
import analytics.AnalyticsTracker as EventBus
import advert.AdvertsOptionCar
import app.adverts.data.DictionariesRepository
import app.adverts.data.NotificationsApiHolder
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUpEntity
import app.bookmarks.BookmarksUpdateEvent
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import rx.RxErrorTransformer
import io.reactivex.rxjava3.core.Observable as RxObservable
import app.review.ReviewsModelDetailsEntity
import util.RxUtils
import app.scheduler.SchedulerProvider
import schedulers.IoSchedulers
import app.filter.SettingsHolder
import review.model.ReviewsStatsEntity
import app.tempstore.ResettableHolder
import app.reviews.AdvertInfoLoader
import app.reviews.AdvertStatsRepository
import app.reviews.AdvertsAccountHolder
import app.reviews.AdvertsContext
import app.reviews.AdvertsRepositoryHolder
import app.reviews.AdvertsUseCase
import app.reviews.BookmarkActions
import app.reviews.ReviewStatsLoader
import app.reviews.ReviewsRatingLoader
import app.reviews.RatingStatsFunction
import common.ReviewsWithStats
import app.reviews.UserAdvertsSubscriptionModel
import java.util.concurrent.TimeUnit

@InjectViewState
class AdvertPresenter(
    val accountManager: AccountModel,
    val advertsUseCase: AdvertsUseCase,
    val advertStatsRepository: AdvertStatsRepository,
    val advertsRepositoryHolder: AdvertsRepositoryHolder,
    val advertInfoLoader: AdvertInfoLoader,
    val bookmarkActions: BookmarkActions,
    val advertsAccountHolder: AdvertsAccountHolder,
    val reviewsRatingLoader: ReviewsRatingLoader,
    val reviewStatsLoader: ReviewStatsLoader,
    val advertsContext: AdvertsContext,
    val userAdvertsSubscriptionModel: UserAdvertsSubscriptionModel,
    val advertsRepository: DictionariesRepository,
    val chatRepository: NotificationsApiHolder,
    val settingsHolder: SettingsHolder,
    val reviewOptionsStore: ReviewOptionsStore,
    val resettableHolder: ResettableHolder,
    val schedulerProvider: SchedulerProvider,
) : BaseMvpPresenter<AdvertView>() {

    var advertId: String? = null
    /**
     * Set to null at the start of every loadAdvert and replaced by a copy on each favourite
     * change. toggleWishlist, closeAd, startChat and updateAdvertView read it.
     */
    var advert: AdvertEntity? = null
    /**
     * When this is non-null, loadAdvert reuses it instead of fetching the dictionaries again.
     * updateAdvertView casts it to a map of dictionary lists.
     */
    var dictionaries: Map<String, Any>? = null
    var extraInfo: String? = null
    var isShown = false
    var reviewsModelDetails: ReviewsModelDetailsEntity? = null
    var reviewsSource: AdvertsOptionCar? = null
    var advertDetailsSource: ReviewsStatsEntity? = null
    var sourceJson = ""
    val items = ArrayList<Any>()

    /**
     * The rating stream is built only when the advert has a car option with a manufacturer id. It
     * zips the reviews rating request with the dictionaries and maps the pair through
     * RatingStatsFunction, and that result is zipped with the review stats and joined by
     * AdvertRatingCombiner.
     */
    fun loadAdvertDetails(advert: AdvertEntity?) {
        val carOption = advert?.advertOptionCar
        val loader = reviewsRatingLoader
        val manufacturerId = carOption?.manufacturer?.id
        val ratingObservable = if (carOption != null && manufacturerId != null) {
            val modelId = carOption.models?.id
            // Only the first generation is used; an empty generation list gives a null id.
            val generationId = (carOption.generations.firstOrNull() as by.dorrinix.ab.repository.model.generation.Generation?)?.id
            val reviewsHolder = loader.reviewsRepository
            // Emits only once both the rating request and the dictionaries have emitted, pairing
            // them in order.
            RxObservable.zip(
                RxErrorTransformer.transformObservable(
                    reviewsHolder.api.getReviewsRating(manufacturerId, modelId, generationId, "reviews,stats"),
                    reviewsHolder.errorTransformer
                ),
                loader.dictionariesRepository.getDictionaries(),
                { rating: Any, dictionaries: Any -> ReviewsWithStats(rating, dictionaries) }
            ).map(RatingStatsFunction(loader, manufacturerId, modelId, generationId, 0))
        } else {
            // Zip with an empty source completes without emitting. So an advert without a car
            // option or manufacturer id yields no combined item, and only the leading
            // NetworkRequestTask.THREE value reaches the observer.
            RxObservable.empty()
        }
        val statsCarOption = advert?.advertOptionCar
        val combined = RxObservable.zip(
            ratingObservable,
            reviewStatsLoader.loadReviewStats(statsCarOption),
            AdvertRatingCombiner(this, advert)
        ).map(ResponseMapper.SLOT_10)
        // An error becomes a SLOT_11 item followed by completion. The observer, which has no error
        // handler, therefore gets a value instead of onError.
        val withError = ObservableOnErrorReturn(combined, ResponseMapper.SLOT_11)
        val started = withError.startWith(ObservableFromCallable(NetworkRequestTask.THREE))
        val scheduled = RxUtils.applySchedulers(schedulerProvider, started).observeOn(IoSchedulers.scheduler())
        val observer = LambdaObserver(AdvertCallbackHandler(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * The third argument is true when the current user's id differs from the advert's author id,
     * e.g. user 7 and author 9 give true. With no user and no author id, both sides are null and
     * it is false.
     */
    fun updateAdvertView() {
        // The author of the advert is not the current user
        @Suppress("UNCHECKED_CAST")
        viewState.showDictionaries(
            advert,
            dictionaries as Map<String, List<by.dorrinix.ab.repository.model.Dictionary>>?,
            accountManager.currentUser()?.id != advert?.advertAnalyticEntity?.authorId,
            sourceJson
        )
        viewState.showDefault()
    }

    /**
     * Publishes the bookmark change on the event bus, then swaps advert for a copy whose upEntity
     * is rebuilt with isFavourite. A null advert stays null.
     */
    fun updateFavouriteState(isFavourite: Boolean) {
        EventBus.track(BookmarksUpdateEvent(advertId ?: "", isFavourite))

        advert = advert?.let {
            AdvertEntity.copy(it, null,
                it.upEntity?.let { up -> AdvertUpEntity.copy(up,
                    isFavourite, false, 0x1B
                ) }, null, null, null, null, false, 0, 4091)
        }

        viewState.updateAdvert(advert)
        viewState.hideLoading()
    }

    /**
     * A logged-out user is only sent to loginAndBookmark. Otherwise loading is shown and the event
     * is logged. The bookmark is removed when currently set, and added in every other case,
     * including a null advert or upEntity.
     */
    fun toggleWishlist() {
        if (!accountManager.isLoggedIn()) viewState.loginAndBookmark()
        else {
            viewState.showLoading()
            val current = advert
            // Captured before the request so PresenterResultConsumer receives the state the toggle
            // started from.
            val isBookmarked = current?.upEntity?.isBookmarked == true
            val observable = if (current != null && current.upEntity?.isBookmarked == true) {
                // Throws RuntimeException before any request is made when AnalyticsTracker has no
                // instance; the add branch does the same.
                val tracker = AnalyticsTracker.instance
                    ?: throw RuntimeException("Firebase Analytics wa not set up")
                AnalyticsTracker.logAdEvent(
                    tracker,
                    "remove_from_wishlist",
                    current.advertAnalyticEntity,
                    "ad_view"
                )

                bookmarkActions.removeBookmark(advert?.id ?: "")
            } else {
                val tracker = AnalyticsTracker.instance
                    ?: throw RuntimeException("Firebase Analytics wa not set up")
                AnalyticsTracker.logAdEvent(
                    tracker,
                    "add_to_wishlist",
                    current?.advertAnalyticEntity,
                    "ad_view"
                )

                bookmarkActions.addBookmark(advert?.id ?: "")
            }

            // Holds the result for 300 ms on IoSchedulers.scheduler() before mapping it with
            // SLOT_0; request errors become SLOT_1 items.
            val delayed = observable
                .delay(300L, TimeUnit.MILLISECONDS, IoSchedulers.scheduler())
                .map(ResponseMapper.SLOT_0)
            val withError = ObservableOnErrorReturn(delayed, ResponseMapper.SLOT_1)
            val scheduled = withError.startWith(ObservableFromCallable(NetworkRequestTask.EIGHT))
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(IoSchedulers.scheduler())
            val bookmarkObserver = LambdaObserver(PresenterResultConsumer(this, isBookmarked, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            scheduled.subscribe(bookmarkObserver)
            disposeOn(bookmarkObserver, LifecycleEvent.DESTROY)
        }
    }

    /**
     * Shows refreshing and logs close_ad, which throws if AnalyticsTracker has no instance. It
     * then fetches dictionaries and continues through the kind 0 handler, with the same 300 ms
     * delay and error mapping as toggleWishlist.
     */
    fun closeAd() {
        viewState.showRefreshing()
        val tracker = AnalyticsTracker.instance
            ?: throw RuntimeException("Firebase Analytics wa not set up")
        AnalyticsTracker.logAdEvent(
            tracker,
            "close_ad",
            advert?.advertAnalyticEntity,
            "ad_view"
        )

        // AdvertCallbackHandler with kind 0 serves both as the flatMap function here and as the
        // observer below.
        val observable = advertsRepository.getDictionaries().flatMap(AdvertCallbackHandler(this, 0) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)

        val delayed = observable
            .delay(300L, TimeUnit.MILLISECONDS, IoSchedulers.scheduler())
            .map(ResponseMapper.SLOT_2)
        val withError = ObservableOnErrorReturn(delayed, ResponseMapper.SLOT_3)
        val scheduled = withError.startWith(ObservableFromCallable(NetworkRequestTask.ZERO))
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
        val closeObserver = LambdaObserver(AdvertCallbackHandler(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(closeObserver)
        disposeOn(closeObserver, LifecycleEvent.DESTROY)
    }

    fun loadAdvert() {
        // Clearing advert first means that until a new value is stored, updateFavouriteState
        // leaves it null and startChat sends null ids.
        advert = null
        viewState.restoreState()
        val cachedDictionaries = dictionaries
        // Reuse the already loaded dictionaries when there are any
        val loadAdvert = (if (cachedDictionaries != null) RxObservable.just(cachedDictionaries)
        else advertsRepository.getDictionaries())
            .flatMap(AdvertCallbackHandler(this, 2) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.ObservableSource<Any>>)
            .map(ResponseMapper.SLOT_16)
        // Errors become SLOT_17 items. The stream starts with the NetworkRequestTask.SIX value,
        // and its results go to the kind 6 handler.
        val withError = ObservableOnErrorReturn(loadAdvert, ResponseMapper.SLOT_17)
        val started = withError.startWith(ObservableFromCallable(NetworkRequestTask.SIX))
        val scheduled = RxUtils.applySchedulers(schedulerProvider, started).observeOn(IoSchedulers.scheduler())
        val advertObserver = LambdaObserver(AdvertCallbackHandler(this, 6), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(advertObserver)
        disposeOn(advertObserver, LifecycleEvent.DESTROY)
    }

    /**
     * The chat request names the current user as sender, the advert author as recipient and the
     * advert id as service. Any of these is null when the user or advert is missing.
     */
    fun startChat() {
        val senderId = accountManager.currentUser()?.id
        val current = advert
        val recipientId = current?.advertAnalyticEntity?.authorId
        val serviceId = current?.id
        val repository = chatRepository
        val request = ChatRequest(
            ChatFrom(id = senderId),
            ChatFrom(id = recipientId),
            ChatService(id = serviceId)
        )
        val chatSingle = RxErrorTransformer.transformSingle(repository.notificationsApi.startChat(request), repository.errorTransformer)
        val subscribed = chatSingle.subscribeOn(SchedulerProvider.ioScheduler())
        val scheduler = IoSchedulers.scheduler()
        // The Single is observed on IoSchedulers.scheduler() and turned into an Observable. That
        // lets it take the same SLOT_18/SLOT_19 mapping and startWith prefix as the other calls.
        val mapped = SingleObserveOn(subscribed, scheduler).toObservable().map(ResponseMapper.SLOT_18)
        val withError = ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_19)
        val started = withError.startWith(SingleFromCallable(NetworkRequestTask.SEVEN))
        val chatObserver = LambdaObserver(AdvertCallbackHandler(this, 7), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        started.subscribe(chatObserver)
        // Registered for DETACH, whereas every other request here is registered for DESTROY.
        disposeOn(chatObserver, LifecycleEvent.DETACH)
    }

    override fun onDestroy() {
        super.onDestroy()
        resettableHolder.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls this once, for the first attached view, so the advert loads once per
        // presenter and not on every re-attach.
        loadAdvert()
    }
}
