/*
 * Reacts to changes in the device's account list by starting a session sync whenever the
 * OnlinerAccountManager reports no logged-in user. When a user is logged in, the update is
 * ignored.
 */
package by.dorrinix.authentication;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import kotlin.jvm.internal.Intrinsics;

public final class AccountsChangeListener implements OnAccountsUpdateListener {

    public final OnlinerAccountManager accountManager;

    public AccountsChangeListener(OnlinerAccountManager onlinerAccountManager) {
        Intrinsics.checkNotNullParameter(onlinerAccountManager, "onlinerAccountManager");
        this.accountManager = onlinerAccountManager;
    }

    @Override
    public final void onAccountsUpdated(Account[] accountArr) {
        AccountSessionManager accountSessionManager = accountManager;
        // The changed account array is never inspected; only the manager's login state decides
        // whether to sync.
        if (!accountSessionManager.isLoggedIn()) {
            accountSessionManager.launchSync(false, false);
        }
    }
}
