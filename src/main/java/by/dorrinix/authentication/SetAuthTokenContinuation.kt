/*
 * Stores a refreshed access token on the account in AccountManager, typed as accountType plus
 * ".user", so "demo" gives "demo.user".
 */
package by.dorrinix.authentication

import android.accounts.Account
import by.dorrinix.authentication.core.entity.UserRefreshCredentials

internal class SetAuthTokenContinuation(
    private val manager: AccountSessionManager,
    private val account: Account
) : suspend (UserRefreshCredentials) -> Unit {
    override suspend fun invoke(newCredentials: UserRefreshCredentials) {
        manager.accountManager.setAuthToken(
            account,
            "%s.user".format(manager.accountType),
            newCredentials.accessToken
        )
    }
}
