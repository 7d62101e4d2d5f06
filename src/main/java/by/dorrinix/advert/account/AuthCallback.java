/*
 * Turns authentication events into credential results. A successful sign-in triggers a fresh token
 * request through AccountModel.loginFlow, and the emitted token becomes onCredentials while any
 * error becomes onFailure. A direct onError also goes straight to onFailure.
 */
package by.dorrinix.advert.account;

import io.reactivex.rxjava3.schedulers.Schedulers;

import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Subclasses get onCredentials or onFailure, never the raw
 * by.dorrinix.authentication.AuthCallback events.
 */
public abstract class AuthCallback implements by.dorrinix.authentication.AuthCallback {
    public final AccountModel accountModel;

    public AuthCallback(AccountModel accountModel) {
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        this.accountModel = accountModel;
    }

    public abstract void onCredentials(UserCredentials userCredentials);

    public abstract void onFailure();

    @Override
    public final void onSuccess(User user) {
        // The User argument is ignored; the credentials come from the token. The token is fetched
        // on the io scheduler and delivered on the main thread, so subclass callbacks run on the
        // UI thread.
        Observable observable = this.accountModel.loginFlow().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Mode 0 handles the emitted token and mode 1 handles an error, both dispatching back to
        // this callback.
        AuthResultConsumer tokenConsumer = new AuthResultConsumer(this, 0);
        AuthResultConsumer errorConsumer = new AuthResultConsumer(this, 1);
        observable.subscribe(new LambdaObserver(tokenConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void onError(Throwable th) {
        onFailure();
    }
}
