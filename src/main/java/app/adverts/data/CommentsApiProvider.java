/*
 * Creates the Retrofit client for CommentsApi on each request from the dependency graph. get()
 * pulls an OkHttpClient, a converter factory, an RxJava 3 call adapter factory and a domain from
 * its providers, null-checks each one, and passes them to RetrofitFactory.createApi. Unlike the
 * other API providers in this package, the host prefix is the bare ab with no api label, so
 * comments use a different host from AdvertsApiProvider. The module is kept only for a null check.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.CommentsApi;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import util.RxUtils;

public final class CommentsApiProvider implements dagger.internal.Factory {
    /**
     * Only null-checked in get() through getClass(); createApi is static and does not take it.
     */
    public final RetrofitFactory module;
    public final javax.inject.Provider httpCaller;
    public final javax.inject.Provider moshiConverter;
    public final javax.inject.Provider asyncCaller;
    public final javax.inject.Provider domain;
    /**
     * asyncCaller must be a CallerProvider of kind 0, because get() casts its result to
     * RxJava3CallAdapterFactory and the other kinds return different objects.
     */
    public CommentsApiProvider(RetrofitFactory retrofitFactory, javax.inject.Provider provider, javax.inject.Provider provider2, CallerProvider callerProvider, javax.inject.Provider provider4) {
        this.module = retrofitFactory;
        this.httpCaller = provider;
        this.moshiConverter = provider2;
        this.asyncCaller = callerProvider;
        this.domain = provider4;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = this.module;
        OkHttpClient okHttpClient = (OkHttpClient) this.httpCaller.get();
        Converter.Factory converterFactory = (Converter.Factory) this.moshiConverter.get();
        RxJava3CallAdapterFactory asyncCaller = (RxJava3CallAdapterFactory) this.asyncCaller.get();
        String string = (String) this.domain.get();
        // Fails with NullPointerException on a null module before the URL is formatted.
        retrofitFactory.getClass();
        // Each check names the missing value; all four providers have already been called at this
        // point.
        Intrinsics.checkNotNullParameter(okHttpClient, "httpCaller");
        Intrinsics.checkNotNullParameter(converterFactory, "moshiConverter");
        Intrinsics.checkNotNullParameter(asyncCaller, "asyncCaller3");
        Intrinsics.checkNotNullParameter(string, "domain");
        Object api = RetrofitFactory.createApi(
                CommentsApi.class,
                RxUtils.format(
                        new Object[]{"ab", string},
                        2,
                        "https://%s.%s",
                        "format(...)"
                ),
                okHttpClient,
                converterFactory,
                asyncCaller
        );
        // Rejects a null result from createApi so the graph never hands out a null client.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
