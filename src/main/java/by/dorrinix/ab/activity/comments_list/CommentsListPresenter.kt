/*
 * Loads a review's comments in pages, votes on comments, and posts comments or replies. Each
 * request is an Rx chain that first emits a value from NetworkResultCallable, maps the response or
 * the error into a result, and is disposed when the presenter is destroyed. Any account change
 * reloads the list from the start. comments and loadedCount drive the paging checks and are only
 * read in this class.
 */
package by.dorrinix.ab.activity.comments_list

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import review.comment.ReviewCommentMark
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.activity.advert.PresenterResultConsumer
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ab.repository.model.comments.Comments
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import rx.RxErrorTransformer
import paging.PagingListener as PaginationHandler
import app.reviews.CommentActionFunction
import app.reviews.CommentsContext
import util.RxUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class CommentsListPresenter(
    val commentsRepository: SchedulerProvider,
    val accountManager: AccountModel,
    val commentsInteractor: CommentsContext,
) : BaseMvpPresenter<CommentsListView>(), PaginationHandler, OnAccountsUpdateListener {

    /**
     * The number of comments loaded so far. Paging stops once it equals comments.total.
     */
    @JvmField
    var loadedCount: Int = 0
    /**
     * While this is null, loading and posting return at once, and a validated user's vote is
     * dropped.
     */
    var reviewId: Int? = null
    /**
     * The latest comments response. Its total and page.lastCommentId feed the paging methods, and
     * updateViewState renders it.
     */
    @JvmField
    var comments: Comments? = null

    /**
     * Requests 20 comments after lastCommentId, where null means the first page. COMMENTS_ERROR
     * turns errors into results, so the observer receives failures as ordinary items. clear is
     * passed on to PresenterResultConsumer.
     */
    fun loadComments(lastCommentId: String?, clear: Boolean) {
        val reviewId = reviewId ?: return

        viewState.clearCommentsAtModeration()

        val client = commentsInteractor.commentsRepository
        val request = RxErrorTransformer.transformObservable(
            client.commentsApi.getComments(reviewId, 20, lastCommentId),
            client.errorTransformer,
        )
        // The SchedulerProvider's schedulers are applied first. Results are then delivered on the
        // Android main thread before they are mapped.
        val mapped = RxUtils.applySchedulers(commentsRepository, request)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .map(ResponseMapper.COMMENTS)
        val result = ObservableOnErrorReturn(mapped, ResponseMapper.COMMENTS_ERROR)
            .startWith(ObservableFromCallable(NetworkResultCallable.SECONDARY))
        val observer = LambdaObserver(PresenterResultConsumer(this, clear, 2), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        result.subscribe(observer)
        // The observer is tied to DESTROY, so a response that arrives after the presenter is
        // destroyed is not delivered.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * The order of the branches matters. A logged-out user gets a login prompt that carries the
     * vote, and AccountActionHandler replays it after login. A logged-in user whose phone is not
     * SMS-validated is asked to validate it.
     */
    fun voteComment(commentId: String, mark: ReviewMark): Unit {
        when {
            !accountManager.isLoggedIn() -> {
                viewState.showLogin(ReviewCommentMark(commentId, mark))
            }

            accountManager.currentUser()?.isSmsValidated == true -> {
                reviewId?.let { reviewId ->
                    val request = commentsInteractor.onlinerAccountModule.createUserFlow()
                        .flatMap(CommentActionFunction(commentsInteractor, reviewId, commentId, mark, 1))
                    val mapped = RxUtils.applySchedulers(commentsRepository, request)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .map(ResponseMapper.COMMENT)
                    val result = ObservableOnErrorReturn(mapped, ResponseMapper.COMMENT_ERROR)
                        .startWith(ObservableFromCallable(NetworkResultCallable.TERTIARY))
                    val observer = LambdaObserver(CommentsListResultHandler(this, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                    result.subscribe(observer)
                    disposeOn(observer, LifecycleEvent.DESTROY)
                }
            }

            else -> viewState.validateUser(accountManager.currentUser()?.phone)
        }
    }

    /**
     * Both entry points go through postComment; a null parentId makes a top-level comment.
     */
    fun sendComment(text: String) = postComment(text, null)

    fun sendReply(text: String, parentId: String) = postComment(text, parentId)

    /**
     * Posts a comment, or a reply to parentId. Text that is blank once trimmed never reaches the
     * network: the list is only rendered again. Posting needs a user whose phone is validated;
     * anyone else is asked to validate it.
     */
    private fun postComment(text: String, parentId: String?) {
        val reviewId = reviewId ?: return
        // Example: "  nice  " is posted as "nice", while "   " trims to empty and only re-renders
        // the list.
        val commentText = text.trim()
        if (commentText.isEmpty()) {
            updateViewState()
            return
        }
        val user = accountManager.currentUser()
        // A null user also fails this check and is sent to validation with a null phone.
        if (user?.isSmsValidated == true) {
            val request = commentsInteractor.onlinerAccountModule.createUserFlow()
                .flatMap(CommentActionFunction(commentsInteractor, reviewId, commentText, parentId, 0))
            val mapped = RxUtils.applySchedulers(commentsRepository, request)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ResponseMapper.REVIEWS_WITH_STATS)
            val result = ObservableOnErrorReturn(mapped, ResponseMapper.REVIEWS_WITH_STATS_ERROR)
                .startWith(ObservableFromCallable(NetworkResultCallable.PRIMARY))
            val observer = LambdaObserver(CommentsListResultHandler(this, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            result.subscribe(observer)
            disposeOn(observer, LifecycleEvent.DESTROY)
        } else {
            viewState.validateUser(user?.phone)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        accountManager.addAccountsListener(this)

        loadComments(null, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener added in onFirstViewAttach is removed through accountManager().
        accountManager.accountManager().removeAccountsListener(this)
    }

    /**
     * Any account change reloads from the first page and replaces the list.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>) =
        loadComments(lastCommentId = null, clear = true)

    /**
     * Example: a total of 45 with loadedCount 45 gives true. While comments is null, the
     * comparison is null == loadedCount, which is false.
     */
    fun isAllLoaded(): Boolean {
        return comments?.total == loadedCount
    }

    override fun loadNextPage() {
        // Continues after the last comment id of the latest page, without clearing the list.
        loadComments(comments?.page?.lastCommentId, clear = false)
    }

    /**
     * Always true; whether another page exists is decided by hasNextPage.
     */
    override fun canLoadMore(): Boolean = true

    /**
     * The negation of isAllLoaded. It is true while comments is null, and true for a total of 45
     * with 40 loaded.
     */
    override fun hasNextPage(): Boolean {
        return comments?.total != loadedCount
    }

    /**
     * Renders the comments again; nothing is rendered until comments has been set. isRefresh says
     * the count changed (a comment was posted), replaceData that the list was loaded anew, and
     * newCommentId names a comment to scroll to.
     */
    fun updateViewState(
        isRefresh: Boolean = false,
        replaceData: Boolean = false,
        newCommentId: String? = null,
    ): Unit {
        comments?.let {
            viewState.setState(it, accountManager.currentUser()?.id, isRefresh, replaceData, newCommentId)
        }
    }

}
