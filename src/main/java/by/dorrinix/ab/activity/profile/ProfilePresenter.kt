/*
 * Drives the profile screen. On first attach it watches account changes and payment analytics
 * events, then loads a profile. Loading either asks the view to log in or sets up navigation and
 * shows the profile. wasUserLoggedOut holds the login state at creation, so only a logout after
 * that closes the screen.
 */
package by.dorrinix.ab.activity.profile

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import app.mvp.LifecycleEvent
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.moxy.BaseMvpPresenter
import analytics.AnalyticsTracker
import moxy.InjectViewState

@InjectViewState
class ProfilePresenter(
    val accountModel: AccountModel
) : BaseMvpPresenter<ProfileView>(), OnAccountsUpdateListener {

    var wasUserLoggedOut = accountModel.isLoggedIn().not()

    var profile: ProfileEntity? = null

    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        if (accountModel.isLoggedIn().not() && wasUserLoggedOut.not()) {
            profile = null
            viewState.close()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        accountModel.addAccountsListener(this)
        // A PaymentDoneEvent starts an account sync; the subscription is disposed on DESTROY.
        val disposable = AnalyticsTracker.events.subscribe {
            if (it == PaymentDoneEvent) {
                accountModel.accountManager().launchSync()
            }
        }
        disposeOn(disposable, LifecycleEvent.DESTROY)
        loadProfile()
    }

    fun loadProfile() {
        val currentUser = accountModel.currentUser()
        // Login is requested only when logged out and the stored profile's id equals the current
        // user's id, where two nulls count as equal. Otherwise the stored profile is shown, or one
        // built from the current user with id 0 when there is none.
        if (accountModel.isLoggedIn().not()&& profile?.profileId == currentUser?.id) {
            viewState.login()
        } else {
            val profile = profile ?: ProfileEntity(
                currentUser?.id ?: 0,
                currentUser?.username,
                currentUser?.avatar,
                0
            )
            // Back mode applies whenever the shown profile is not the current user's.
            val backMode = profile.profileId != accountModel.currentUser()?.id
            viewState.setUpNavigationButton(backMode)
            viewState.setUpProfile(profile)
        }
    }

}
