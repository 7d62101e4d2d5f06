/*
 * Wraps a lazily created OnlinerAccountManager and exposes sign-in state, the current user,
 * account listeners, add-account and auth-token streams built on it. All account operations go
 * through accountManager(), so the first call creates the manager and later calls reuse that one
 * instance. loginFlow emits the raw token and lets errors through. createUserFlow replaces a token
 * error with an empty string, and userFlowWithFallback wraps that in an Observable-level fallback
 * as well. login chooses between reporting the current user, starting the add-account flow and
 * reporting failure.
 */
package by.dorrinix.advert.account;

import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.os.Bundle;

import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.UserCallbackAdapter;
import by.dorrinix.authentication.core.entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import errors.AuthException;

import kotlin.LazyKt;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
public final class AccountModel implements KoinComponent {
    /**
     * SYNCHRONIZED lazy mode means that concurrent first calls to accountManager() still see a
     * single manager instance.
     */
    public final Lazy accountManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthenticationProviderLambda(this));

    public final Observable createUserFlow() {
        Single tokenSingle = accountManager().getAuthToken();
        ErrorMapper errorMapper = ErrorMapper.singleFallback;
        // When the token Single fails, ErrorMapper.singleFallback swaps in Single.just(""), so
        // subscribers get an empty-string token instead of an error.
        return new SingleResumeNext(tokenSingle, errorMapper).toObservable();
    }

    public final Observable loginFlow() {
        // No fallback is applied here, so a token failure reaches the subscriber's error path;
        // AuthCallback depends on that to call onFailure.
        return accountManager().getAuthToken().toObservable();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final void addAccountsListener(OnAccountsUpdateListener onAccountsUpdateListener) {
        Intrinsics.checkNotNullParameter(onAccountsUpdateListener, "accountsUpdateListener");
        accountManager().addAccountsListener(onAccountsUpdateListener);
    }

    public final void addAccount(Activity activity, Function1 clientInterface, Function1 clientInterface2) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        OnlinerAccountManager accountManager = accountManager();
        accountManager.addAccount(activity, new UserCallbackAdapter(clientInterface, clientInterface2, 0));
    }

    public final Observable userFlowWithFallback() {
        Observable createUserFlow = createUserFlow();
        ErrorMapper errorMapper = ErrorMapper.observableFallback;
        // ErrorMapper.observableFallback turns any error reaching this point into a single ""
        // item, so this stream never terminates with an error.
        return new ObservableOnErrorNext(createUserFlow, errorMapper);
    }

    public final OnlinerAccountManager accountManager() {
        return (OnlinerAccountManager) this.accountManagerLazy.getValue();
    }

    public final void login(Activity activity, Bundle bundle, AuthCallback authCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // There are three outcomes: signed in gives onSuccess with the current user; signed out
        // with a null bundle starts the add-account flow; signed out with a non-null bundle gives
        // onFailure.
        boolean isLoggedIn = isLoggedIn();
        if (!isLoggedIn) {
            // For example, login(activity, someBundle, cb) while signed out calls cb.onFailure()
            // and never opens the add-account flow, whereas login(activity, null, cb) hands cb to
            // addAccount.
            if (bundle == null) {
                accountManager().addAccount(activity, authCallback);
            } else if (authCallback != null) {
                new AuthException(null);
                authCallback.onFailure();
            }
        } else if (authCallback != null) {
            authCallback.onSuccess(currentUser());
        }
    }

    public final boolean isLoggedIn() {
        return accountManager().isLoggedIn();
    }

    public final User currentUser() {
        return accountManager().getUser();
    }
}
