package by.dorrinix.ab.repository.http.interceptor;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.core.backend.HttpErrors;


import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import logging.Logger;
import logging.Logs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.MainThreadPoster;

/**
 * Logs each request and, on status 501, reads the body for an error message. The response is
 * always returned to the caller.
 */
public final class ErrorResponseInterceptor implements Interceptor {
    public final Context context ;
    public final AccountModel account ;
    public final Moshi moshi ;

    public ErrorResponseInterceptor (Context context , Moshi moshi , AccountModel account) {
        super () ;
        this.context = context ;
        this.moshi = moshi ;
        this.account = account ;
    }

    @Override
    public final Response intercept (Interceptor.Chain chain) throws java.io.IOException {
        Logger logger = Logs.INSTANCE;
        Request request = chain.request();
        logger.log(request.toString());
        final Response response = chain.proceed(request);
        // 501 carries the server's error message, handed on to the main thread
        if (response.code() == 501) {
            String message ;
            try {
                // string() reads the body to its end, and a body can only be read once, so a peeked
                // copy is read here and code after this interceptor still gets the 501 body.
                JsonAdapter<HttpErrors> jsonAdapter = moshi.adapter(HttpErrors.class);
                ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                Intrinsics.checkNotNull(responseBody);
                HttpErrors httpErrors = jsonAdapter.fromJson(responseBody.string());
                message = httpErrors != null ? httpErrors.message : null;
            } catch (Exception e) {
                Logs.INSTANCE.error(e);
                message = null;
            }
            // Posted even when the message is null, so the receiver must accept a null message.
            MainThreadPoster.postOnMainThread(new UpdateAppRedirect(message , this));
        }
        return response;
    }
}
