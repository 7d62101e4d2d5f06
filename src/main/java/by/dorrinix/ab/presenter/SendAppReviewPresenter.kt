package by.dorrinix.ab.presenter

import android.text.TextUtils
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.contract.RecoveryView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import app.adverts.data.ReviewRepository
import moxy.InjectViewState
import app.scheduler.SchedulerProvider

@InjectViewState
class SendAppReviewPresenter(
        val reviewRepository: ReviewRepository,
        val accountManager: AccountModel,
        val userRepository: ApiErrorMapper,
        val schedulers: SchedulerProvider
) : BaseMvpPresenter<RecoveryView>() {

    /**
     * Progress and the send button always change together, so the button is disabled while
     * sending.
     */
    fun showLoading(loading: Boolean) {
        viewState.showSendProgress(loading)
        viewState.enableSendButton(!loading)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val currentUser = accountManager.currentUser()

        // The email field is shown only for a current user whose email is neither null nor empty.
        currentUser?.let { user ->
            if (!TextUtils.isEmpty(user.email)) {
                viewState.showEmailField(user.email)
            }
        }
    }
}
