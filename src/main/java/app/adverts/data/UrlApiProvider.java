/*
 * Builds the Retrofit client for UrlApi on each request from the dependency graph. get() fetches
 * an OkHttpClient, converter factory, RxJava 3 call adapter factory and domain from its providers,
 * checks that each is non-null, and hands them to RetrofitFactory.createApi. It uses the same
 * ab.api host prefix as AdvertsApiProvider, so both clients point at the same base URL for a given
 * domain. The module is only null-checked.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.UrlApi;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import util.RxUtils;

public final class UrlApiProvider implements dagger.internal.Factory {
    /**
     * Held only for the getClass() null check in get().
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
    public UrlApiProvider(RetrofitFactory retrofitFactory, javax.inject.Provider provider, javax.inject.Provider provider2, CallerProvider callerProvider, javax.inject.Provider provider4) {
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
        // getClass() throws NullPointerException on a null module before the URL is built.
        retrofitFactory.getClass();
        // All four provider calls have already run, so these checks only report which value came
        // back null.
        Intrinsics.checkNotNullParameter(okHttpClient, "httpCaller");
        Intrinsics.checkNotNullParameter(converterFactory, "moshiConverter");
        Intrinsics.checkNotNullParameter(asyncCaller, "asyncCaller3");
        Intrinsics.checkNotNullParameter(string, "domain");
        Object api = RetrofitFactory.createApi(
                UrlApi.class,
                RxUtils.format(
                        new Object[]{"ab.api", string},
                        2,
                        "https://%s.%s",
                        "format(...)"
                ),
                okHttpClient,
                converterFactory,
                asyncCaller
        );
        // Stops a null client from createApi from being handed out.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
