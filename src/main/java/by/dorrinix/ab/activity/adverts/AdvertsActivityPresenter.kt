/*
 * Drives the adverts listing screen. It keeps the loaded adverts, the current page and the active
 * filter options, and pushes results to the view state. Most requests build an RxJava chain that
 * runs on the provider's schedulers and is observed on the Android main thread. An error in the
 * chain is turned into a value by onErrorReturn, and startWith puts a callable's item first; the
 * whole stream then goes to a LambdaObserver whose consumer holds this presenter.
 * onFirstViewAttach registers the listeners and calls loadInitial, while onChanged and
 * loadNextPage reload through loadAdverts. Subscriptions live in compositeDisposable or the two
 * Disposable fields, or are tied to DESTROY through disposeOn, and onDestroy undoes the
 * registrations.
 */
package by.dorrinix.ab.activity.adverts

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import rx.RxErrorTransformer
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.activity.advert.PresenterResultConsumer
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.ab.storage.ChangeListener
import by.dorrinix.ab.storage.ItemList
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.ab.storage.ReviewOptionsStore
import by.dorrinix.abtest.util.AnalyticsTracker as Analytics
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.core.backend.HttpErrors
import app.tempstore.ResettableHolder
import app.adverts.data.DictionariesRepository
import app.mvp.LifecycleEvent
import app.reviews.AdvertInfoLoader
import app.reviews.BookmarkActions
import bookmarks.AdvertsPageFunction
import app.reviews.ReviewStatsLoader
import app.reviews.ReviewsRatingLoader
import app.reviews.UserFiltersMapper
import app.reviews.UserFiltersInteractor
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUpEntity
import analytics.AnalyticsTracker
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import app.review.ReviewsModelDetailsEntity
import moxy.InjectViewState
import app.errors.ServerMessageException
import app.errors.HttpErrorException
import app.errors.NetworkException
import advert.AdvertsOptionCar
import advert.AdvertsOptions
import advert.summary.AdvertSummaryMapper
import paging.PagingListener
import review.model.ReviewsStatsEntity
import util.RxUtils
import app.scheduler.SchedulerProvider
import app.reviews.RequestStepFunction

/**
 * Two constructor parameters are typed DictionariesRepository and two are typed
 * UserFiltersInteractor. The methods below read advertsRepository, advertsService and
 * statsRepository, so check which one a call goes through before changing it.
 */
@InjectViewState
class AdvertsActivityPresenter(
    @JvmField val dictionaryRepository: DictionariesRepository,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val advertsRepository: DictionariesRepository,
    @JvmField val advertsService: UserFiltersInteractor,
    @JvmField val advertsFetcher: AdvertInfoLoader,
    @JvmField val wishlistRepository: BookmarkActions,
    @JvmField val advertsOptionsStorage: OptionsStore,
    @JvmField val accountManager: AccountModel,
    @JvmField val advertsListHelper: AdvertSummaryMapper,
    @JvmField val authService: ApiErrorMapper,
    @JvmField val statsRepository: UserFiltersInteractor,
    @JvmField val userFilterStorage: ItemList,
    @JvmField val priceRepository: ReviewsRatingLoader,
    @JvmField val analyticsSource: ReviewStatsLoader,
    @JvmField val cacheManager: ResettableHolder,
    @JvmField val settingsStorage: ReviewOptionsStore,
    @JvmField val reviewRepository: app.adverts.data.ReviewRepository,
) : BaseMvpPresenter<AdvertsView>(), PagingListener, ChangeListener,
    OnAccountsUpdateListener {
    /**
     * Holds the recommended, rating and favourites requests. loadRecommended clears it before it
     * starts, so a new recommended request also cancels a rating send or favourites load still in
     * flight. onDestroy clears it too.
     */
    @JvmField val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Working copy of the listing. setAdverts replaces its whole content, and updateWishlistState
     * and onAccountsUpdated rebuild it from its current items.
     */
    @JvmField val adverts = ArrayList<AdvertEntity>()

    /**
     * The single running listing request. loadAdverts disposes it before starting another, and
     * canLoadMore counts null or disposed as idle.
     */
    @JvmField var advertsSubscription: Disposable? = null

    /**
     * Subscription to AnalyticsTracker.events made in onFirstViewAttach and disposed in onDestroy.
     */
    @JvmField var firstAttachSubscription: Disposable? = null

    /**
     * While this is null, loadAdverts fetches the dictionaries from advertsRepository and
     * reloadUserFilters returns without doing anything.
     */
    @JvmField var dictionaries: Map<*, *>? = null

    @JvmField var advertsCount = 0

    @JvmField var modelDetails: ReviewsModelDetailsEntity? = null

    @JvmField var optionCar: AdvertsOptionCar? = null

    @JvmField var reviewsStats: ReviewsStatsEntity? = null

    /**
     * -1 means unset; with -1, loadInitial goes to loadFavorites instead of loading user filters
     * from statsRepository.
     */
    @JvmField var lastUpdateId = -1L
    /**
     * Page(0, 0, null, 0) is the start state that onChanged restores. hasNextPage reads
     * isLastPage, and canLoadMore compares currentPosition with finishPosition.
     */
    @JvmField var currentPage = Page(0, 0, null, 0)

    /**
     * Compared with the store's filters in onChanged and with a fresh AdvertsOptions() in
     * isDefaultOptions, so AdvertsOptions equality decides both reload and menu state.
     */
    @JvmField var advertsOptions = AdvertsOptions()

    /**
     * Shows at most one snackbar: the no-internet text for NetworkException, the first resolved
     * message for HttpErrorException, the exception's message for ServerMessageException, and a
     * null resource and text for anything else. An HttpErrorException with null errors or a null
     * resolved message shows nothing.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
        } else if (throwable is HttpErrorException) {
            val errors: HttpErrors? = throwable.httpErrorsMessages
            if (errors != null) {
                val list = listOfNotNull(errors.resolveMessage())
                if (list.isNotEmpty()) {
                    viewState.showSnackbarError(null, list[0])
                }
            }
        } else if (throwable is ServerMessageException) {
            viewState.showSnackbarError(null, throwable.message)
        } else {
            viewState.showSnackbarError(null, null)
        }
    }

    /**
     * Called by advertsOptionsStorage; equal filters leave everything as is, so repeated notices
     * cause no reload. Otherwise the new filters are applied without rescroll, paging restarts,
     * and the list is emptied without telling the view (append false). The first page is then
     * loaded with rescroll true.
     */
    override fun onChanged() {
        if (advertsOptions != advertsOptionsStorage.filters) {
            applyOptions(advertsOptionsStorage.filters, false)
            currentPage = Page(0, 0, null, 0)
            setAdverts(emptyList(), false)
            loadAdverts(false, true)
        }
    }

    override fun hasNextPage() = !currentPage.isLastPage

    override fun loadNextPage() {
        loadAdverts(false, false)
    }

    /**
     * True only while positions remain and no listing request is active. Example: currentPosition
     * 20 and finishPosition 40 with advertsSubscription null gives true; the same page while a
     * request is still running gives false.
     */
    override fun canLoadMore() =
        currentPage.currentPosition < currentPage.finishPosition && advertsSubscription?.isDisposed() != false

    fun isDefaultOptions(): Boolean {
        return advertsOptions == AdvertsOptions()
    }

    /**
     * Without dictionaries this returns at once and shows no progress. Otherwise progress is
     * shown, and DispatchingConsumer receives the callable's item first, then the mapped result or
     * mapped error, together with action.
     */
    fun reloadUserFilters(action: (() -> Unit)?) {
        dictionaries?.let { dictionaries ->
            viewState.showUserFilterProgress(true)
            val observer = LambdaObserver(DispatchingConsumer(this, action, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                loadWithDictionaries(dictionaries).map(ResponseMapper.MAPPER_6),
                ResponseMapper.MAPPER_7
            ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_1))
                .subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    /**
     * A signed-in account runs its login flow through UserFiltersMapper and then
     * RequestStepFunction with the dictionaries. A signed-out one emits a single empty list with
     * no request. Either branch runs on the provider's schedulers and is observed on the main
     * thread.
     */
    fun loadWithDictionaries(dictionaries: Map<*, *>) =
        advertsService.accountModel.let { account ->
            when {
                account.isLoggedIn() -> account.loginFlow()
                    .flatMap(UserFiltersMapper(advertsService, 3))
                    .map(RequestStepFunction(dictionaries, advertsService, 12))
                else -> io.reactivex.rxjava3.core.Observable.just(emptyList<Any>())
            }
        }.let { RxUtils.applySchedulers(schedulers, it) }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Disposing the previous request first means only the latest call's result reaches the view.
     * Dictionaries come from the cached field or from advertsRepository and pass through
     * AdvertsPresenterCallbacks. The result goes to NetworkEventConsumer with the loadMore and
     * rescroll flags, and the observer becomes advertsSubscription, which canLoadMore checks.
     */
    fun loadAdverts(loadMore: Boolean, rescroll: Boolean) {
        advertsSubscription?.let { it.dispose() }

        val map = dictionaries
        val source = if (map != null) io.reactivex.rxjava3.core.Observable.just(map) else advertsRepository.getDictionaries()
        val filtered = source.doOnNext(AdvertsPresenterCallbacks(this, 1))
            .flatMap { AdvertsPresenterCallbacks(this, 0).apply(it) as io.reactivex.rxjava3.core.ObservableSource<Any> }
            .map(AdvertsPresenterCallbacks(this, 1))
        // The observer's error handler is the missing-error one, so the chain relies on
        // onErrorReturn and MAPPER_5 to turn errors into values before they arrive here.
        val observer = LambdaObserver(NetworkEventConsumer(this, loadMore, rescroll, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
            RxUtils.applySchedulers(schedulers, filtered)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ResponseMapper.MAPPER_4),
            ResponseMapper.MAPPER_5
        ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_0))
            .subscribe(observer)
        advertsSubscription = observer
    }

    /**
     * Signed-in users get an immediate list update with the current bookmark state and refresh
     * true, an analytics event, and then a remove or add request. That request's result goes with
     * the old state to AdvertsResultConsumer. Signed-out users are sent to showBookmark instead.
     */
    fun toggleWishlist(advert: AdvertEntity) {
        if (accountManager.isLoggedIn()) {
            val upEntity = advert.upEntity
            // A missing upEntity counts as not bookmarked, so the add branch below is taken for
            // it.
            val isBookmarked = upEntity?.isBookmarked ?: false
            updateWishlistState(advert.id, isBookmarked, true)

            val analyticEntity = advert.advertAnalyticEntity
            val bookmarkSource = when {
                upEntity != null && upEntity.isBookmarked -> {
                    // Throws a RuntimeException when Analytics.instance is null. The list was
                    // already updated above, but no bookmark request is made.
                    val analytics = Analytics.instance
                        ?: throw RuntimeException("Firebase Analytics wa not set up")
                    Analytics.logAdEvent(analytics, "remove_from_wishlist", analyticEntity, "listing")
                    wishlistRepository.removeBookmark(advert.id)
                }
                else -> {
                    val analytics = Analytics.instance
                        ?: throw RuntimeException("Firebase Analytics wa not set up")
                    Analytics.logAdEvent(analytics, "add_to_wishlist", analyticEntity, "listing")
                    wishlistRepository.addBookmark(advert.id)
                }
            }

            val observer = LambdaObserver(AdvertsResultConsumer(this, advert, isBookmarked, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            // The 300 ms delay runs on the main-thread scheduler, and the request subscribes on
            // the io scheduler. A failed request reaches the consumer as the value from MAPPER_17.
            io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                bookmarkSource.delay(300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(SchedulerProvider.ioScheduler())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(ResponseMapper.MAPPER_16),
                ResponseMapper.MAPPER_17
            ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_2))
                .subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        } else {
            viewState.showBookmark(advert)
        }
    }

    /**
     * A null isBookmarked is passed on as false. The rebuilt list is stored and also sent to the
     * view, because append is true.
     */
    fun updateWishlistState(advertId: String, isBookmarked: Boolean?, refresh: Boolean) {
        setAdverts(
            AdvertSummaryMapper.withBookmarkState(
                adverts,
                advertId,
                isBookmarked ?: false,
                refresh
            ),
            true
        )
    }

    /**
     * Only when append is true does the view get the same list through appendAdverts, so append
     * false changes the stored state alone.
     */
    fun setAdverts(adverts: List<AdvertEntity>, append: Boolean) {
        this.adverts.clear()
        this.adverts.addAll(adverts)
        if (append) viewState.appendAdverts(adverts)
    }

    /**
     * Stores the options and sets lastFilterChange to the id of the first cached user filter whose
     * options are equivalent; it is 0 when none matches or when signed out. The options menu then
     * learns whether the options are non-default, whether a saved filter matches, and whether to
     * rescroll. Example: cached filters 5 and 9 with only 9 equivalent give lastFilterChange 9 and
     * a true second flag.
     */
    fun applyOptions(options: AdvertsOptions, rescroll: Boolean) {
        advertsOptions = options

        // Selects the saved user filter whose options match, or none.
        val filtersRepository = advertsService.userFiltersRepository
        if (!filtersRepository.accountModel.isLoggedIn()) {
            filtersRepository.lastFilterChange = 0L
        } else {
            val filterStorage = filtersRepository.cachedUserFiltersStorage
            var selectedId = 0L
            // The loop stops at the first match, so when two saved filters are equivalent the
            // earlier one's id is kept.
            for (filter in filterStorage.items as List<UserFilter>) {
                if (filter.advertsOptions.isEquivalentTo(options)) {
                    selectedId = filter.id
                    break
                }
            }
            filtersRepository.lastFilterChange = selectedId
        }
        viewState.refreshOptionsMenu(
            !isDefaultOptions(),
            filtersRepository.lastFilterChange != 0L,
            rescroll
        )
    }

    /**
     * Shows filter progress and cancels everything in compositeDisposable, then runs the user flow
     * through RequestStepFunction with the options read once at call time. Errors pass through
     * RxErrorTransformer with authService before MAPPER_11 makes them a value for the callbacks.
     */
    fun loadRecommended() {
        viewState.showUserFilterProgress(true)
        compositeDisposable.clear()
        val options = advertsOptions
        val source = advertsService.accountModel.createUserFlow()
            .flatMap(RequestStepFunction(advertsService, options, 11))
        val observer = LambdaObserver(AdvertsPresenterCallbacks(this, 3), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
            RxErrorTransformer.transformObservable(
                RxUtils.applySchedulers(schedulers, source).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()),
                authService
            ).map(ResponseMapper.MAPPER_10),
            ResponseMapper.MAPPER_11
        /* Left out: requestAuthorization from another version; nothing calls it, and its result consumer exists in no file.
        ).o(ObservableFromCallable(ResultCallable.RECOMMENDED))
            .q(observer)
        compositeDisposable.b(observer)
    }

    fun requestAuthorization(requestCode: Int) {
        // email stays null when no user is signed in.
        val email = if (accountManager.currentUser() != null) {
            accountManager.currentUser()?.email
        } else {
            null
        }
        val observer = LambdaObserver(androidx.activity.result.j_2(this, requestCode, email), ik.g_2.e, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxSchedulerExtensions.schedule(schedulers, accountManager.token())
            .n(ck.b_2.a())
            .q(observer)
        // Tied to DETACH, unlike the other requests here, which are tied to DESTROY.
        disposeOn(observer, DisposeEvent.DETACH)
        */
        ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_3))
            .subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Every account change reloads user filters with PresenterRefreshAction. When signed out, each
     * advert and its up entity are copied with the values shown, and the copies are pushed to the
     * view. When signed in, a page built from Page(1, Int.MAX_VALUE, 0, 0) with items 0 is
     * requested from wishlistRepository with default options. That result goes through the
     * callbacks and is tied to DESTROY.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>) {
        reloadUserFilters(PresenterRefreshAction(this))
        if (!accountManager.isLoggedIn()) {
            setAdverts(
                adverts.map { AdvertEntity.copy(it, null, it.upEntity?.let { up -> AdvertUpEntity.copy(up, false, false, 27) }, null, null, null, null, false, 0, 4091) },
                true
            )
        } else {
            val options = AdvertsOptions()
            val page = Page(1, Int.MAX_VALUE, 0, 0).copy(items = 0)
            val source = wishlistRepository.accountModel.createUserFlow()
                .flatMap(AdvertsPageFunction(wishlistRepository, options, page, 0))
                .flatMap(AdvertsPresenterCallbacks(this, 2))
            val observer = LambdaObserver(AdvertsPresenterCallbacks(this, 2), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                RxUtils.applySchedulers(schedulers, source)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(ResponseMapper.MAPPER_14),
                ResponseMapper.MAPPER_15
            ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_4))
                .subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    /**
     * Clears compositeDisposable, disposes the listing and analytics subscriptions, and removes
     * this presenter as accounts and options listener, undoing onFirstViewAttach. It then clears
     * cacheManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        advertsSubscription?.let { it.dispose() }
        firstAttachSubscription?.let { it.dispose() }
        accountManager.accountManager().removeAccountsListener(this)
        cacheManager.clear()
        advertsOptionsStorage.removeListener(this)
    }

    /** Records the stars given in the rate-us dialog: sent as the app's review, with no text. */
    fun onRatingSelected(rating: Int) {
        // Both consumers are empty, so a sent or failed review shows nothing. Because the observer
        // is added to compositeDisposable, a later loadRecommended or onDestroy cancels an
        // unfinished send.
        val observer = LambdaObserver(io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Any>(), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>(), Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxUtils.applySchedulers(schedulers, accountManager.createUserFlow()
            .flatMap { token: Any? -> reviewRepository.sendReview(token as String?, null, rating, null).toObservable() })
            .subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * The listeners are registered and analytics subscribed before loadInitial. An account or
     * filter change during the first load therefore still reaches onAccountsUpdated or onChanged.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        accountManager.addAccountsListener(this)
        val observer = LambdaObserver(AdvertsPresenterCallbacks(this, 4), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        AnalyticsTracker.events.subscribe(observer)
        firstAttachSubscription = observer
        advertsOptionsStorage.addListener(this)
        loadInitial()
    }

    /**
     * Equipment from advertsRepository passes through callbacks 3 and 5 to
     * PresenterResultConsumer. Here RxErrorTransformer wraps the whole stream, startWith item
     * included, unlike loadRecommended where it wraps only the request. The observer is added to
     * compositeDisposable.
     */
    fun loadFavorites() {
        val source = advertsRepository.getEquipment()
            // 3 and 4 both take the equipment and give the dictionaries (3 fetched afresh, 4 cached
            // when present), so the chain takes one of them: the first load fetches them.
            .flatMap(AdvertsPresenterCallbacks(this, 3))
            .flatMap(AdvertsPresenterCallbacks(this, 5))
        val observer = LambdaObserver(PresenterResultConsumer(this, false, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxErrorTransformer.transformObservable(
            io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                RxUtils.applySchedulers(schedulers, source)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(ResponseMapper.MAPPER_18),
                ResponseMapper.MAPPER_19
            ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_5)),
            authService
        ).subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Any lastUpdateId other than -1 loads user filters from statsRepository with a null argument
     * and ties the observer to DESTROY. -1 falls back to loadFavorites. Example: 42 takes the
     * first branch, while the initial -1 takes loadFavorites.
     */
    fun loadInitial() {
        when {
            lastUpdateId != -1L -> {
                val source = statsRepository.loadUserFilters(null)
                val observer = LambdaObserver(AdvertsPresenterCallbacks(this, 5), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                    RxUtils.applySchedulers(schedulers, source)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .map(ResponseMapper.MAPPER_8),
                    ResponseMapper.MAPPER_9
                ).startWith(ObservableFromCallable(ResultCallable.CALLABLE_7))
                    .subscribe(observer)
                disposeOn(observer, LifecycleEvent.DESTROY)
            }
            else -> {
                loadFavorites()
            }
        }
    }
}
