package by.dorrinix.ab.activity.review_listing

import advert.AdvertsOptionCar
import app.adverts.data.TutorialPreferences
import app.mvp.LifecycleEvent
import app.options.ReviewsOptionsNew
import app.reviews.AdvertInfoLoader
import app.reviews.MappingFunctions
import app.reviews.ReviewStatsLoader
import app.reviews.ReviewsRatingLoader
import app.reviews.SearchReviewsDeps
import app.scheduler.SchedulerProvider
import app.tempstore.ResettableHolder
import by.dorrinix.ab.activity.advert.PresenterResultConsumer
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.car_review.CarReviews
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.ab.storage.ReviewOptionsStore
import common.ReviewsWithStats
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import moxy.InjectViewState
import order.OrderOption
import paging.PagingListener
import review.ReviewListingEntity
import review.model.ReviewsStatsEntity
import util.RxUtils

/**
 * The reviews list: searches the reviews of the current filter page by page, and hands each page
 * to PresenterResultConsumer, which adds it to the listing and, for a filtered model, loads the
 * model's adverts and stats. The filter itself is edited in ReviewOptionsStore by the filter
 * screen.
 */
@InjectViewState
class ReviewListingPresenter(
    val schedulers: SchedulerProvider,
    val searchReviews: SearchReviewsDeps,
    @JvmField val advertsSource: ReviewStatsLoader,
    val statsState: ResettableHolder,
    @JvmField val preferencesStorage: TutorialPreferences,
    @JvmField val advertInfoLoader: AdvertInfoLoader,
    @JvmField val filterOptionsHolder: ReviewOptionsStore,
    @JvmField val advertsFilterStore: OptionsStore,
    @JvmField val profileSource: ReviewsRatingLoader,
) : BaseMvpPresenter<ReviewListingView>(), PagingListener {

    /** The reviews loaded so far, with the filtered model's adverts and rating block. */
    @JvmField
    var listing = ReviewListingEntity()

    /** The last page loaded; position 0 before the first answer. */
    @JvmField
    var page = Page(0, 0, PAGE_LIMIT, null)

    @JvmField
    var total = 0

    /** The filter the list is searched with. */
    @JvmField
    var options: ReviewsOptionsNew = filterOptionsHolder.options

    /** The filtered model's review stats and its car, for the stats screen. */
    var reviewStats: ReviewsStatsEntity? = null
    var filter: AdvertsOptionCar? = null

    private var loadObserver: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadReviews(false)
    }

    /**
     * Starts the list again from the first page. A refresh keeps the shown list until the answer
     * comes; otherwise the full loader is shown.
     */
    fun loadReviews(refresh: Boolean) {
        page = Page(0, 0, PAGE_LIMIT, null)
        total = 0
        listing = ReviewListingEntity()
        viewState.refreshOptionsMenu(options != DEFAULT_OPTIONS)
        loadMore(refresh)
    }

    /** Asks for the page after the last one loaded; a page still loading is dropped. */
    fun loadMore(refresh: Boolean) {
        loadObserver?.dispose()
        val nextPage = page.copy(currentPosition = page.currentPosition + 1)
        val request = searchReviews.accountModel.createUserFlow()
            .flatMap { token ->
                Observable.zip(
                    searchReviews.searchReviewsModule.searchReviews(token as String, options, nextPage),
                    searchReviews.dictionariesRepository.getDictionaries(),
                    MappingFunctions.CAR_REVIEWS_FUNCTION
                )
            }
            .map { result ->
                val pair = result as ReviewsWithStats
                @Suppress("UNCHECKED_CAST")
                searchReviews.mapping.toReviewList(pair.first as CarReviews, pair.second as Map<String, List<Dictionary>>, true)
            }
            .map(ReviewsResultMapper.statsResultMapper)
        val result = ObservableOnErrorReturn(request, ReviewsResultMapper.statsErrorMapper)
            .startWith(ObservableFromCallable(ApiRequestSupplier.secondSupplier))
        val observer = LambdaObserver(PresenterResultConsumer(this, refresh, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxUtils.applySchedulers(schedulers, result)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        loadObserver = observer
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /** Back from the filter screen: the list is searched again with the filter as it was left. */
    fun executeFiltering() {
        options = filterOptionsHolder.options
        loadReviews(false)
    }

    fun onRetryClicked() = loadReviews(false)

    /** Opens the filter screen on the current filter, with the current count. */
    fun onReviewFilterClicked() {
        filterOptionsHolder.setOptions(options)
        viewState.showReviewsFilter(total)
    }

    override fun canLoadMore(): Boolean = loadObserver?.isDisposed ?: true

    override fun hasNextPage(): Boolean = page.currentPosition > 0 && !page.isLastPage

    override fun loadNextPage() = loadMore(false)

    companion object {
        const val PAGE_LIMIT = 20

        val DEFAULT_OPTIONS = ReviewsOptionsNew(OrderOption(null), HashMap())
    }
}
