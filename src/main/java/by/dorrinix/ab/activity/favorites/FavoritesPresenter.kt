/*
 * Chooses what the favorites screen shows from the account state. On first attach it subscribes to
 * account updates and sends the view to either content or login. It closes the screen when an
 * update finds no logged-in user.
 */
package by.dorrinix.ab.activity.favorites

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import by.dorrinix.advert.account.AccountModel
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class FavoritesPresenter(
        val accountModel: AccountModel
) : MvpPresenter<FavoritesView>(), OnAccountsUpdateListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        accountModel.addAccountsListener(this)
        if (accountModel.isLoggedIn) viewState.showContent()
        else viewState.showLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        accountModel.accountManager().removeAccountsListener(this)
    }

    override fun onAccountsUpdated(accounts: Array<out Account>) {
        if (!accountModel.isLoggedIn) viewState.closeScreen()
    }
}
