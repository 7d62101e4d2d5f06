/*
 * Wraps the injected Moshi instance in a Retrofit MoshiConverterFactory on every get(), giving the
 * JSON converter that Retrofit clients are built with; the module is only null-checked.
 */
package app.adverts.data;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ConverterProvider implements dagger.internal.Factory {
    public final RetrofitFactory module;
    public final javax.inject.Provider moshi;

    public ConverterProvider(RetrofitFactory retrofitFactory, javax.inject.Provider provider) {
        this.module = retrofitFactory;
        this.moshi = provider;
    }

    @Override
    public final Object get() {
        RetrofitFactory retrofitFactory = this.module;
        Moshi moshi = (Moshi) this.moshi.get();
        retrofitFactory.getClass();
        // Throws with the name moshi if the provider gave null, before any factory is created.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return MoshiConverterFactory.create(moshi);
    }
}
