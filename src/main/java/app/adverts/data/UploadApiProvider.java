/*
 * Creates the Retrofit client for UploadApi whenever the dependency graph requests one. get()
 * takes the HTTP client, converter factory, RxJava 3 call adapter factory and domain from the
 * injected providers and null-checks them. It then calls RetrofitFactory.createApi with a host
 * prefixed by upload.api. The module is kept only to be null-checked.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.UploadApi;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import util.RxUtils;

public final class UploadApiProvider implements dagger.internal.Factory {
    /**
     * Only null-checked through getClass(); createApi does not receive it.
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
    public UploadApiProvider(RetrofitFactory retrofitFactory, javax.inject.Provider httpCaller, javax.inject.Provider moshiConverter, CallerProvider asyncCaller, javax.inject.Provider domain) {
        this.module = retrofitFactory;
        this.httpCaller = httpCaller;
        this.moshiConverter = moshiConverter;
        this.asyncCaller = asyncCaller;
        this.domain = domain;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = this.module;
        OkHttpClient okHttpClient = (OkHttpClient) this.httpCaller.get();
        Converter.Factory converterFactory = (Converter.Factory) this.moshiConverter.get();
        RxJava3CallAdapterFactory asyncCaller = (RxJava3CallAdapterFactory) this.asyncCaller.get();
        String string = (String) this.domain.get();
        // getClass() fails fast with NullPointerException when the module is null.
        retrofitFactory.getClass();
        // Each value is checked under its quoted name after all providers have been called.
        Intrinsics.checkNotNullParameter(okHttpClient, "httpCaller");
        Intrinsics.checkNotNullParameter(converterFactory, "moshiConverter");
        Intrinsics.checkNotNullParameter(asyncCaller, "asyncCaller3");
        Intrinsics.checkNotNullParameter(string, "domain");
        Object api = RetrofitFactory.createApi(
                UploadApi.class,
                RxUtils.format(
                        new Object[]{"upload.api", string},
                        2,
                        "https://%s.%s",
                        "format(...)"
                ),
                okHttpClient,
                converterFactory,
                asyncCaller
        );
        // Throws rather than return a null client from createApi.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
