/*
 * Runs the review details screen: it loads the review, its comments, a page of adverts and the
 * like state, and it sends impression votes. Each load builds an Rx chain that turns errors into
 * an item from a ReviewResponseMapper alt function and starts with an item from
 * ReviewNetworkCallable. A LambdaObserver delivers the items to a ReviewDetailsCallback tagged
 * with one number per source: 1 comments, 2 adverts, 3 likes, 4 review, 7 analytics events. Those
 * subscriptions are disposed at DESTROY through disposeOn, while the vote subscription is kept in
 * pendingVoteObserver and disposed in onDestroy.
 */
package by.dorrinix.ab.activity.review

import advert.AdvertsOptionCar
import advert.AdvertsOptions
import analytics.AnalyticsTracker
import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.comments.BestCommentsPins
import by.dorrinix.ab.repository.model.comments.CommentsPins
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.ab.storage.ReviewOptionsStore
import app.tempstore.ResettableHolder
import app.review.AuthorTab
import app.review.ReviewDetailsEntity
import app.review.copy
import app.errors.NetworkException
import app.errors.NotFoundException
import app.errors.ReadFailureException
import app.review.entity.ReviewImpression
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import rx.RxErrorTransformer
import app.reviews.AdvertInfoLoader
import app.reviews.CommentsContext
import app.reviews.ReviewActionFunction
import app.reviews.ReviewDependencies
import app.reviews.ReviewInfoLoader
import app.reviews.ReviewListFunction
import app.reviews.ReviewStatsLoader
import app.reviews.ReviewsAccountHolder
import app.reviews.ReviewsContext
import app.reviews.SearchReviewsDeps
import util.RxUtils
import app.scheduler.SchedulerProvider
import review.model.ReviewsStatsEntity
import util.ListUtils
import java.util.concurrent.TimeUnit
import app.reviews.StreamStep
import app.reviews.RequestStepFunction

/**
 * The presenter registers itself as an account listener in onFirstViewAttach and removes itself in
 * onDestroy, so any account change reloads the review while the presenter lives.
 */
@InjectViewState
class ReviewDetailsPresenter(
    val reviewCommentRepository: ReviewDependencies,
    val mainThreadSchedulers: SchedulerProvider,
    val accountSession: AccountModel,
    val advertsRepository: AdvertInfoLoader,
    val localStorage: OptionsStore,
    val ratingsRepository: ReviewsContext,
    val impressionRepository: ReviewsAccountHolder,
    val likesRepository: SearchReviewsDeps,
    val analyticsTracker: ReviewStatsLoader,
    val sessionReleaser: ResettableHolder,
    val preferencesStorage: ReviewOptionsStore,
    val commentsApi: CommentsContext
) : BaseMvpPresenter<ReviewView>(),
    OnAccountsUpdateListener {

    /**
     * While null, loadReview shows the not-found message and loadComments does nothing;
     * loadLikeState still passes the null value on.
     */
    var reviewId: Int? = null

    /**
     * Lateinit: showReviewData and updateCommentsPins throw UninitializedPropertyAccessException
     * if they run before this is assigned.
     */
    lateinit var reviewData: ReviewDetailsEntity
    /**
     * submitImpressionVote takes its id from here, not from reviewId, so voting does nothing while
     * this or its id is null.
     */
    var carReview: CarReview? = null
    var reviewsStats: ReviewsStatsEntity? = null
    /**
     * Lateinit: it must be assigned before loadAdverts, which reads it when building the request.
     */
    lateinit var advertsOptions: AdvertsOptions
    var advertsOptionCar: AdvertsOptionCar? = null

    /**
     * Holds the running vote subscription. A LambdaObserver marks itself disposed once it
     * completes or fails, so a null or disposed value means a new vote may be sent.
     */
    var pendingVoteObserver: Disposable? = null

    // Vote that waits for the user to log in: the selected and the previous impression.
    var pendingVote: Pair<ReviewImpression, ReviewImpression?>? = null

    private var authorTab = AuthorTab.RATING

    /**
     * Only runs when reviewId is set. getComments is called with the id, 1 and null, and the
     * result goes to callback 1.
     */
    fun loadComments() {
        reviewId?.let { id ->
            val holder = commentsApi.commentsRepository
            // The request passes through the holder's errorTransformer before it is scheduled and
            // mapped.
            val request = RxErrorTransformer.transformObservable(holder.commentsApi.getComments(id, 1, null), holder.errorTransformer)
            // observeOn comes after applySchedulers, so the commentsFetchMapper step and delivery
            // run on the Android main thread.
            val mapped = RxUtils.applySchedulers(mainThreadSchedulers, request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ReviewResponseMapper.commentsFetchMapper)
            // The error consumer is ON_ERROR_MISSING, so only an error that gets past the
            // onErrorReturn stage reaches it, and RxJava reports that error as unhandled.
            val observer = LambdaObserver(ReviewDetailsCallback(this, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            // startWith is added after observeOn, so its item is emitted at once on the
            // subscribing thread, ahead of any fetched item. An upstream error becomes one
            // alt-mapped item and then completion.
            ObservableOnErrorReturn(mapped, ReviewResponseMapper.commentsFetchMapperAlt)
                .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskOne))
                .subscribe(observer)
            // Disposes the subscription when the presenter reaches the DESTROY lifecycle event.
            disposeOn(observer, LifecycleEvent.DESTROY)
        }
    }

    /**
     * Requests the advert page for advertsOptions with Page(1, 1, 20, null) and sends the mapped
     * result to callback 2.
     */
    fun loadAdverts() {
        val mapped = advertsRepository.loadAdvertForPage(advertsOptions, Page(1, 1, 20, null))
            .map(ReviewResponseMapper.reviewStatsFetchMapper)
        // Unlike loadComments, the start item and the error mapping are added before the
        // schedulers, so the start item also arrives through the main-thread observeOn.
        val handled = ObservableOnErrorReturn(mapped, ReviewResponseMapper.reviewStatsFetchMapperAlt)
            .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskTwo))
        val observer = LambdaObserver(ReviewDetailsCallback(this, 2), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxUtils.applySchedulers(mainThreadSchedulers, handled)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Gets the user flow, then requests with the review id and 7, maps through ReviewListFunction
     * and then the marks mapper, and sends the result to callback 3.
     */
    fun loadLikeState() {
        // Reads the property once into a local, which may be null, so the flatMap step receives
        // one fixed value.
        val reviewId = reviewId
        val mapped = likesRepository.accountModel.createUserFlow()
            .flatMap(RequestStepFunction(likesRepository, reviewId, 7))
            .map(ReviewListFunction(likesRepository, 0))
            .map(ReviewResponseMapper.marksListFetchMapper)
        val handled = ObservableOnErrorReturn(mapped, ReviewResponseMapper.marksListFetchMapperAlt)
            .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskThree))
        val observer = LambdaObserver(ReviewDetailsCallback(this, 3), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxUtils.applySchedulers(mainThreadSchedulers, handled)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * The view is set to its state before the request. The user flow then feeds ReviewInfoLoader,
     * and each item is delayed by 300 ms on the computation scheduler. With this delay overload,
     * errors are not delayed.
     */
    fun loadReview() {
        reviewId?.let { reviewId ->
            viewState.showState()
            val repository = reviewCommentRepository
            val delayed = repository.accountModel.createUserFlow()
                .flatMap(ReviewInfoLoader(repository, reviewId))
                .map(StreamStep(repository, 9))
                .delay(300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.schedulers.Schedulers.computation())
            // subscribeOn moves the upstream subscription to the IO scheduler. Delayed items then
            // come from computation threads, and observeOn brings them to the main thread for
            // mapping and callback 4.
            val mapped = delayed.subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ReviewResponseMapper.ratingDetailFetchMapper)
            val observer = LambdaObserver(ReviewDetailsCallback(this, 4), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            // As in loadComments, the start item is emitted on the subscribing thread before the
            // 300 ms delayed result.
            ObservableOnErrorReturn(mapped, ReviewResponseMapper.ratingDetailFetchMapperAlt)
                .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskFour))
                .subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        } ?: run {
            ListUtils.showMessage(viewState, R.string.review_not_found_error_text)
        }
    }

    /**
     * Passes the current user's id, or null when currentUser() returns null.
     */
    fun showReviewData() {
        viewState.showStateItem(reviewData, accountSession.currentUser()?.id)
    }

    /**
     * When logged out, the method stores both impressions in pendingVote and asks the view to show
     * login, and ResumePendingVoteAction or ResumePendingVoteOnLoginAction replays the vote later.
     * When logged in, a vote made while another vote request is still running is dropped, not
     * queued.
     */
    fun submitImpressionVote(impression: ReviewImpression, oldImpression: ReviewImpression?) {
        carReview?.id?.let { reviewId ->
            if (!accountSession.isLoggedIn) {
                pendingVote = Pair(impression, oldImpression)
                viewState.showLogin()
            } else if (pendingVoteObserver?.isDisposed() != false) {
                val repository = impressionRepository
                val mapped = repository.portalAccountModule.loginFlow()
                    .flatMap(ReviewActionFunction(repository, reviewId, impression, 1))
                    .map(ReviewResponseMapper.reviewMarksFetchMapper)
                val handled = ObservableOnErrorReturn(mapped, ReviewResponseMapper.reviewMarksFetchMapperAlt)
                    .startWith(ObservableFromCallable(ReviewNetworkCallable.networkTaskSeven))
                // The consumer gets the new and previous impressions and the review id, so it can
                // handle the result or error item for this vote.
                val observer = LambdaObserver(
                    ReviewResultConsumer(this@ReviewDetailsPresenter, impression, reviewId, oldImpression, 0),
                    io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
                RxUtils.applySchedulers(mainThreadSchedulers, handled)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(observer)
                // This is not passed to disposeOn; onDestroy disposes it directly, and
                // submitImpressionVote checks it to refuse an overlapping vote.
                pendingVoteObserver = observer
            }
        }
    }

    /**
     * Runs once for the first attached view. It subscribes callback 7 to AnalyticsTracker.events
     * and starts the review load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        accountSession.addAccountsListener(this)
        val events = AnalyticsTracker.events
        val observer = LambdaObserver(ReviewDetailsCallback(this, 7), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        events.subscribe(observer)
        disposeOn(observer, LifecycleEvent.DESTROY)
        loadReview()
    }

    /**
     * Any account update, such as a login or logout, reloads the review, whichever accounts are
     * passed.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        loadReview()
    }

    /**
     * The listener is added through accountSession but removed through its accountManager(). The
     * vote subscription and sessionReleaser are cleared here because disposeOn does not cover
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingVoteObserver?.let { it.dispose() }
        accountSession.accountManager().removeAccountsListener(this)
        sessionReleaser.clear()
    }

    /**
     * Pins change only when comments exist and already have pins. For example, comments with null
     * pins keep null pins, and null comments stay null. In both cases the data is redrawn.
     */
    fun updateCommentsPins(pins: BestCommentsPins) {
        val comments = reviewData.comments
        val commentsPins = comments?.takeIf { it.pins != null }?.let {
            CommentsPins(pins)
        }
        reviewData = reviewData.copy(comments = comments?.copy(pins = commentsPins))
        showReviewData()
    }

    companion object {

        // Shows the message that matches the kind of error.
        @JvmStatic
        fun handleError(presenter: ReviewDetailsPresenter, error: Throwable) {
            // NetworkException shows the no-internet message, NotFoundException shows the general
            // message, ReadFailureException shows its own message text, and any other error shows
            // the default error.
            when (error) {
                is NetworkException ->
                    ListUtils.showError(presenter.viewState, R.string.message_error_no_internet_available)
                is NotFoundException ->
                    ListUtils.showError(presenter.viewState, R.string.message_error_general)
                is ReadFailureException ->
                    ListUtils.showError(presenter.viewState, message = error.message)
                else ->
                    ListUtils.showError(presenter.viewState)
            }
        }
    }
}
