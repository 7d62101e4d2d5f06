/*
 * Builds the Retrofit client for the notifications service. The base URL comes from the configured
 * domain, JSON goes through the given Moshi instance, and requests run on the given OkHttp client.
 * The resulting NotificationsApi and the IO context are kept as final fields for callers to use.
 */
package by.dorrinix.centrifuge.core.backend;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

import config.CentrifugeConfig;

import retrofit2.converter.moshi.MoshiConverterFactory;

import di.ServiceLocator;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Arrays;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NotificationsBackend {

    public static NotificationsBackend instance;

    public final CoroutineContext ioContext;

    public final NotificationsApi api;

    public NotificationsBackend(OkHttpClient networkClient, Moshi moshi, CoroutineDispatcher ioContext) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        Intrinsics.checkNotNullParameter(ioContext, "ioContext");
        this.ioContext = ioContext;
        Retrofit.Builder builder = new Retrofit.Builder();
        // ServiceLocator.config must be set before construction; otherwise the constructor throws
        // UninitializedPropertyAccessException.
        CentrifugeConfig centrifugeConfig = ServiceLocator.config;
        if (centrifugeConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String domain = (String) centrifugeConfig.domain;
        Intrinsics.checkNotNullParameter(domain, "domain");
        String format = String.format("https://%s.%s", Arrays.copyOf(new Object[]{"notifications", domain}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Object create = builder.baseUrl(format).addConverterFactory(MoshiConverterFactory.create(moshi)).client(networkClient).build()
                .create(NotificationsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.api = (NotificationsApi) create;
    }
}
