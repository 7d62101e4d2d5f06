/*
 * Loads the data behind the review statistics sheet. On the first view attach it shows the stats
 * held in the resettable store's primary slot, and on destroy it clears that store. loadReviews
 * turns the store's secondary mark, a stat id, a filter and a page into a search request. A
 * MessageSendCallback observes the resulting stream until the view detaches.
 */
package by.dorrinix.ab.activity.review_stats

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.car_review.CarReviews
import by.dorrinix.chat.feature.messaging.MessageSendCallback
import io.reactivex.rxjava3.core.Observable
import util.ListUtils
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import rx.RxErrorTransformer
import util.RxUtils
import schedulers.IoSchedulers
import app.scheduler.SchedulerProvider
import app.reviews.SearchReviewsDeps
import review.model.ReviewStatsFilter
import app.tempstore.ResettableHolder
import app.util.MiscUtils
import java.util.TreeMap

@InjectViewState
class ReviewStatsPresenter constructor(
    private val statsRepository: SearchReviewsDeps,
    private val reviewMarkStore: ResettableHolder,
    private val schedulers: SchedulerProvider
) : BaseMvpPresenter<ReviewStatsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showState(reviewMarkStore.primary)
    }

    override fun onDestroy() {
        super.onDestroy()
        reviewMarkStore.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadReviews(reviewStatId: String, reviewStatsFilter: ReviewStatsFilter?, page: Page) {
        val mark = reviewMarkStore.secondary
        val searchReviewsModule = statsRepository.searchReviewsModule
        // A TreeMap keeps the query keys in sorted order. With no secondary mark the map stays
        // empty, and the search runs without mark or stat keys.
        val queryParams = TreeMap<String, Any?>()
        if (mark != null) {
            queryParams.putAll(
                MiscUtils.carDetailsToParams(ListUtils.listOf(mark)))
            val reviewParams = TreeMap<String, Any?>()
            reviewParams[MiscUtils.formatKey2("secondary_mark", "id")] = reviewStatId
            // With the MOOT filter only the id key is sent; any other filter also adds its value
            // under the type key.
            if (reviewStatsFilter != ReviewStatsFilter.MOOT) {
                reviewParams[MiscUtils.formatKey2("secondary_mark", "type")] = reviewStatsFilter?.getValue()
            }
            queryParams.putAll(reviewParams)
        }
        val reviews = RxErrorTransformer.transformObservable(
            searchReviewsModule.advertsApi.searchReviews(
                null,
                queryParams as Map<String, String>,
                page.currentPosition,
                page.limit),
            searchReviewsModule.errorTransformer)
            .map { response -> statsRepository.mapReviews(response as CarReviews, reviewStatId) }
            .map(ReviewStatsResultMapper.RESULT_MAPPER)
            .onErrorResumeNext(ReviewStatsResultMapper.ERROR_MAPPER)
            .startWith(Observable.fromCallable(NetworkRequestFactory.INSTANCE))
        val disposable = RxUtils.applySchedulers(schedulers, reviews)
            .subscribeOn(IoSchedulers.io())
            .subscribe(MessageSendCallback(this, reviewStatId, reviewStatsFilter ?: ReviewStatsFilter.MOOT))
        disposeOn(disposable, LifecycleEvent.DETACH)
    }
}
