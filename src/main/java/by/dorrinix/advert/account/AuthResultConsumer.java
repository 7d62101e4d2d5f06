/*
 * One Consumer class covers two roles, chosen by mode: 0 treats the value as a token string, and
 * any other mode treats it as a Throwable that is logged and reported as failure.
 */
package by.dorrinix.advert.account;

import by.dorrinix.authentication.core.entity.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;

import java.util.Date;

import logging.Logger;

public final class AuthResultConsumer implements Consumer {
    public final int mode;
    public final AuthCallback callback;

    public AuthResultConsumer(AuthCallback authCallback, int i) {
        this.mode = i;
        this.callback = authCallback;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        AuthCallback authCallback = this.callback;
        switch (i) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "token");
                // For example, token "abc" yields UserCredentials("abc", "", now), with the
                // current time taken when the token arrives.
                authCallback.onCredentials(new UserCredentials(str, "", new Date()));
                return;
            // Every mode other than 0, including negative values, takes this error path.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                Logger.instance.error(th);
                authCallback.onFailure();
                return;
        }
    }
}
