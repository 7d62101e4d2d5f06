/*
 * Builds the Retrofit client for AdvertsApi whenever the dependency graph asks for it. get() reads
 * an OkHttpClient, a converter factory, an RxJava 3 call adapter factory and a domain string from
 * the four injected providers, then checks that none is null. It passes them to the static
 * RetrofitFactory.createApi with a base URL made from the fixed host prefix ab.api and the domain.
 * The module instance is only null-checked and never used otherwise.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import util.RxUtils;

public final class AdvertsApiProvider implements dagger.internal.Factory {
    /**
     * Held only so that get() can null-check it through getClass(); no method is called on it.
     */
    public final RetrofitFactory module;
    public final javax.inject.Provider httpCaller;
    public final javax.inject.Provider moshiConverter;
    public final javax.inject.Provider asyncCaller;
    public final javax.inject.Provider domain;

    /**
     * Any provider type is accepted for asyncCaller here, but get() still casts its result to
     * RxJava3CallAdapterFactory.
     */
    public AdvertsApiProvider(RetrofitFactory retrofitFactory, javax.inject.Provider httpCaller, javax.inject.Provider moshiConverter, javax.inject.Provider asyncCaller, javax.inject.Provider domain) {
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
        // getClass() throws NullPointerException when module is null, so a missing module fails
        // before any URL is built.
        retrofitFactory.getClass();
        // These checks run only after all five providers have been queried, so every provider is
        // asked even if an earlier one returned null; the first null found throws with the quoted
        // name.
        Intrinsics.checkNotNullParameter(okHttpClient, "httpCaller");
        Intrinsics.checkNotNullParameter(converterFactory, "moshiConverter");
        Intrinsics.checkNotNullParameter(asyncCaller, "asyncCaller3");
        Intrinsics.checkNotNullParameter(string, "domain");
        Object api = RetrofitFactory.createApi(
                AdvertsApi.class,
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
        // Throws if createApi gave null, so a caller never receives a null client.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
