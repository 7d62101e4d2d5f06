package by.dorrinix.advert;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.abtest.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


/**
 * Reacts to account changes, and acts only once no account remains signed in.
 */
public final class AccountsUpdateListener implements OnAccountsUpdateListener {
    public final BaseApplication accountModel;

    public AccountsUpdateListener(BaseApplication accountModel) {
        this.accountModel = accountModel;
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        BaseApplication baseApplication = this.accountModel;
        Intrinsics.checkNotNullParameter(baseApplication, "this$0");
        AccountModel accountModel = baseApplication.accountModel;
        // A null accountModel never falls through, because throw null follows the Intrinsics.throwUninitializedPropertyAccessException call.
        if (accountModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountModel");
            throw null;
        }
        // No account is signed in any more
        if (!accountModel.isLoggedIn()) {
            // Throws a RuntimeException if AnalyticsTracker.instance was never set.
            // The crash reports' user is cleared first either way.
            FirebaseCrashlytics.getInstance().setUserId("");
            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker == null) {
                throw new RuntimeException("Firebase Analytics wa not set up");
            }
            // The signed-out user is no longer the analytics user.
            tracker.analytics.setUserId(null);
        }
    }
}
