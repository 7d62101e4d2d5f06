/*
 * Presenter for the feedback screen. It prefills the signed-in user's e-mail and sends a review
 * through the account's user flow. The results are dispatched to the view on the main thread.
 */
package by.dorrinix.ab.presenter

import android.text.TextUtils
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.contract.RecoveryView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import app.mvp.LifecycleEvent
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import app.adverts.data.ReviewRepository
import app.reviews.AdvertsLoadFunction
import by.dorrinix.ab.activity.adverts.DispatchingConsumer
import by.dorrinix.core.network.Empty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.InjectViewState
import app.scheduler.SchedulerProvider
import util.RxUtils

@InjectViewState
class SendAppReviewPresenter(
        @JvmField val reviewRepository: ReviewRepository,
        val accountManager: AccountModel,
        val userRepository: ApiErrorMapper,
        val schedulers: SchedulerProvider
) : BaseMvpPresenter<RecoveryView>() {

    /**
     * Progress and the send button are toggled together, so the button is disabled exactly while
     * progress is shown.
     */
    fun showLoading(loading: Boolean) {
        viewState.showSendProgress(loading)
        viewState.enableSendButton(!loading)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val currentUser = accountManager.currentUser()

        currentUser?.let { user ->
            if (!TextUtils.isEmpty(user.email)) {
                viewState.showEmailField(user.email)
            }
        }
    }

    /**
     * Sends the feedback with the stars given (null from the drawer) and the e-mail for an
     * answer; DispatchingConsumer kind 12 shows the progress, the error or the thanks.
     */
    fun sendReview(rating: Int?, email: String?, text: String) {
        val observer = LambdaObserver(DispatchingConsumer(this, rating, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The user flow is flat-mapped into the send. Results and errors are wrapped as success or
        // failure values, so the consumer receives errors as items. Empty is emitted first, ahead
        // of either. The work runs on an IO thread and items arrive on the main thread.
        accountManager.createUserFlow()
            .flatMap(AdvertsLoadFunction(this, rating, email, text))
            .map<Any> { RxUtils.success(it, "it", Any::class.java, it) }
            .onErrorReturn { RxUtils.failure(it as Throwable, "it", it, Any::class.java) }
            .startWithItem(Empty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Kept until destroy, so a send in progress continues across a view detach.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }
}
