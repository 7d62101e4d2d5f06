/*
 * Loads a user's reviews page by page and refreshes single reviews in the loaded list.
 * onFirstViewAttach loads the first page and reloads from scratch on each AnalyticsTracker event,
 * while the PagingListener methods let a scroll listener request further pages. loadPage and
 * loadReviews both turn a repository stream into Empty, then Success or Failure, and map each
 * result to view calls on the main thread. currentPage, reviews and reviewCache are shared state
 * that only the page loads change, apart from replaceReview swapping single entries.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import analytics.AnalyticsTracker
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Page
import app.review.entity.ReviewEntity
import app.errors.NetworkException
import app.errors.ReadFailureException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import app.mvp.LifecycleEvent
import advert.summary.CarReviewMapper
import moxy.InjectViewState
import paging.PagingListener
import app.reviews.ReviewsContext
import app.reviews.SearchReviewsDeps
import util.RxUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class UserReviewsPresenter(
    @JvmField val source: SchedulerProvider,
    private val repository: SearchReviewsDeps,
    @JvmField val account: AccountModel,
    @JvmField val profileRepository: ReviewsContext,
    @JvmField val preferences: CarReviewMapper
): BaseMvpPresenter<UserReviewsView>(), PagingListener {

    /**
     * The page request in flight, if any. canLoadMore counts null or disposed as idle.
     */
    private var loadDisposable: Disposable? = null
    private var initDisposable: Disposable? = null
    @JvmField var userId: Long? = null
    @JvmField var reviewCache: Map<String, ReviewEntity>? = null

    /**
     * The last id passed to loadReviews, which PresenterRetryAction reads to repeat the call.
     */
    @JvmField var retryId: Int? = null

    /**
     * reload restores this same starting value, so the next request goes out for position
     * currentPosition + 1.
     */
    private var currentPage = Page(0, 0, null, 0)
    /**
     * Collects every loaded page in order. The view methods receive this list itself.
     */
    @JvmField val reviews = ArrayList<ReviewEntity>()

    override fun hasNextPage(): Boolean {
        return !currentPage.isLastPage
    }

    override fun loadNextPage() {
        loadPage(false)
    }

    /**
     * For example, currentPosition 2 and finishPosition 5 with no load running gives true, and a
     * running load gives false.
     */
    override fun canLoadMore(): Boolean {
        return currentPage.currentPosition < currentPage.finishPosition &&
                (loadDisposable?.isDisposed ?: true)
    }

    /**
     * The position is reset before loading, so the request restarts from the first page and the
     * view gets only fresh items.
     */
    fun reload(fullReload: Boolean) {
        currentPage = Page(0, 0, null, 0)
        reviews.clear()

        loadPage(fullReload)
    }

    fun loadPage(showFullLoader: Boolean) {
        // Cancelling the previous load keeps only one page request running, so a late page can't
        // be appended twice.
        loadDisposable?.dispose()

        // For example, currentPosition 3 requests position 4, and every other field is kept.
        val nextPage = currentPage.copy(currentPosition = currentPage.currentPosition + 1)

        loadDisposable = RxUtils.applySchedulers(source,
            repository.loadReviews(userId, nextPage)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A response without a page throws here, and onErrorReturn turns that into
                    // a Failure.
                    currentPage = requireNotNull(it.second)
                    // Replaced by each response's third element, not merged.
                    reviewCache = it.third

                    reviews.addAll(it.first)
                    reviews.toList()
                }
                .map<Result> { Success(List::class.java, it) }
                .onErrorReturn { Failure(it, Throwable::class.java) }
                // The loading state is emitted before the page arrives
                .startWith(Observable.just(Empty()))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty shows the full loader or the footer loader, depending on showFullLoader.
                when (it) {
                    is Empty -> if (showFullLoader) viewState.showLoading() else viewState.showFooterLoading()
                    is Success -> {
                        viewState.hideFooter()
                        // The empty state's flag is true when userId equals the signed-in
                        // account's id, and also when both are null.
                        if (reviews.isEmpty()) viewState.showEmpty(userId == account.currentUser()?.id)
                        else viewState.addReviews(reviews, currentPage.isFirstPage)
                    }
                    is Failure -> handleError(it.error)
                }
            }
    }

    /**
     * ReadFailureException gets a string resource, NetworkException gets its own message, and any
     * other error gets neither.
     */
    fun handleError(error: Throwable) {
        when (error) {
            is ReadFailureException -> viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
            is NetworkException -> viewState.showSnackbarError(null, error.message)
            else -> viewState.showSnackbarError(null, null)
        }
    }

    fun loadReviews(carId: Int?) {
        // Stored before loading, so a retry repeats this id even after a failure.
        retryId = carId

        val disposable = RxUtils.applySchedulers(source,
            profileRepository.loadReview(carId)
                .map<Result> { Success(ReviewEntity::class.java, it) }
                .onErrorReturn { Failure(it, Throwable::class.java) }
                .startWith(Observable.just(Empty()))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is Empty -> viewState.showToolbarProgress(true)
                    is Success -> {
                        viewState.showToolbarProgress(false)

                        // A null value or an unknown reviewId leaves the list unchanged, but the
                        // view is still given the list.
                        replaceReview(it.value as ReviewEntity?)

                        viewState.showReviews(reviews)
                    }
                    is Failure -> {
                        viewState.showToolbarProgress(false)
                        viewState.showSnackbarError(null, it.error.localizedMessage)
                    }
                }
            }
        // This subscription is handed to disposeOn with DESTROY, while onDestroy disposes the
        // paging subscriptions itself.
        disposeOn(disposable, LifecycleEvent.DESTROY)
    }

    fun replaceReview(review: ReviewEntity?) {
        // Matches the first entry with the same reviewId, and gives -1 when there is none.
        val currentReviewIndex = reviews.indexOfFirst { it.reviewId == review?.reviewId }

        if (currentReviewIndex != -1 && review != null) {
            // Keeps the description already shown and clears selectedImpression. Every other field
            // comes from the fresh review.
            // Every mask bit but description's (9) and selectedImpression's (14) keeps the field.
            reviews[currentReviewIndex] = ReviewEntity.copy(
                review, reviews[currentReviewIndex].description, 0, 0, null, 268418559
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both subscriptions stop here, so no view calls follow destruction.
        initDisposable?.dispose()
        loadDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each event reloads from scratch, which drops all loaded pages.
        initDisposable = AnalyticsTracker.events
            .subscribe { reload(false) }

        // The first page shows the footer loader rather than the full loader.
        loadPage(false)
    }
}
