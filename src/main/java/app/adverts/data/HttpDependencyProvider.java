/*
 * Supplies several HTTP building blocks from one factory class, the product chosen by the kind
 * given to the constructor. The type that source must provide follows from kind: an AccountModel
 * for the interceptor kinds, a Context for the cookie jar, stored domain and disk cache, and a
 * FilterState for the Moshi instance. get() dispatches on kind, and createInterceptor handles the
 * account-based kinds. Each call builds a new object, so sharing an instance is left to whoever
 * wraps the factory.
 */
package app.adverts.data;

import android.content.Context;
import android.content.SharedPreferences;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.http.SharedPreferencesProvider;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertDeeplink;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import by.dorrinix.ab.repository.model.form.AdvertFormSeller;
import by.dorrinix.ab.repository.model.form.AdvertSellerIndividual;
import by.dorrinix.ab.repository.moshi.adapter.EquipmentAdapter;
import by.dorrinix.ab.repository.moshi.adapter.EquipmentCreationAdapter;
import by.dorrinix.ab.repository.moshi.adapter.PhotoUploadAdapter;
import by.dorrinix.ab.repository.moshi.adapter.PriceAdapter;
import by.dorrinix.ab.repository.moshi.adapter.ReviewCounterAdapter;
import by.dorrinix.ab.repository.moshi.adapter.ReviewSchemasAdapter;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import by.dorrinix.authentication.core.backend.interceptor.CaptchaInterceptor;
import by.dorrinix.authentication.core.backend.interceptor.SiteRulesInterceptor;
import by.dorrinix.authentication.core.backend.interceptor.TokenRefreshInterceptor;
import by.dorrinix.chat.core.moshi.adapter.ChatPriceAdapter;
import by.dorrinix.payment.core.entity.subscriptions.OrderStatus;


import app.cookies.FilteringCookieJar;

import advert.AdvertDetails;
import advert.AdvertsOptions;

import app.filter.FilterState;

import advert.json.AdvertDeeplinkJsonAdapter;
import advert.json.AdvertDetailJsonAdapter;
import advert.json.AdvertJsonAdapter;
import advert.json.CarFilterAdapter;
import advert.json.UriAdapter;
import json.KindAdapter;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import lazy.LazyValue;

import okhttp3.Cache;
import okhttp3.Interceptor;

import seller.AdvertSeller;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HttpDependencyProvider implements dagger.internal.Factory {
    /**
     * Picks the branch in get() and also fixes the type that source must return, since each branch
     * casts source.get() to a different class.
     */
    public final int kind;
    public final RetrofitFactory module;
    /**
     * Must give an AccountModel for kind 0, kind 3 and any kind outside 0 to 5, a Context for
     * kinds 1, 2 and 4, and a FilterState for kind 5.
     */
    public final javax.inject.Provider source;


    public HttpDependencyProvider(RetrofitFactory retrofitFactory, javax.inject.Provider provider, int i) {
        this.kind = i;
        this.module = retrofitFactory;
        this.source = provider;
    }

    /**
     * Kind 0 gives a CaptchaInterceptor, kind 3 a TokenRefreshInterceptor, and every other kind a
     * SiteRulesInterceptor. Each one is fed the ApiErrorMapper read from the account manager's
     * lazyState.
     */
    public final Interceptor createInterceptor() {
        int i = this.kind;
        RetrofitFactory retrofitFactory = this.module;
        javax.inject.Provider provider = this.source;
        switch (i) {
            case 0:
                AccountModel accountModel = (AccountModel) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(accountModel, "accountModel");
                OnlinerAccountManager accountManager = accountModel.accountManager();
                // The mapper is read once, when the interceptor is built, and is not looked up
                // again for each request.
                return new CaptchaInterceptor((ApiErrorMapper) accountManager.lazyState.getValue());
            case 3:
                AccountModel accountModel2 = (AccountModel) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(accountModel2, "portalAccountManager");
                OnlinerAccountManager accountManager2 = accountModel2.accountManager();
                // Unlike the other two interceptors, this one keeps the account manager itself as
                // well as its error mapper.
                return new TokenRefreshInterceptor(accountManager2, (ApiErrorMapper) accountManager2.lazyState.getValue());
            default:
                AccountModel accountModel3 = (AccountModel) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(accountModel3, "accountModel");
                OnlinerAccountManager accountManager3 = accountModel3.accountManager();
                return new SiteRulesInterceptor((ApiErrorMapper) accountManager3.lazyState.getValue());
        }
    }

    @Override
    public final Object get() {
        int i = this.kind;
        RetrofitFactory retrofitFactory = this.module;
        javax.inject.Provider provider = this.source;
        switch (i) {
            case 0:
                return createInterceptor();
            case 1:
                Context context = (Context) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The cookie cache and the SharedPreferences-backed persistor are made fresh over
                // the given Context on every call, so each get() returns a separate jar.
                SetCookieCache setCookieCache = new SetCookieCache();
                SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(context);
                PersistentCookieJar filteringCookieJar = new FilteringCookieJar();
                filteringCookieJar.b = setCookieCache;
                filteringCookieJar.c = sharedPrefsCookiePersistor;
                setCookieCache.addAll(sharedPrefsCookiePersistor.d());
                return filteringCookieJar;
            case 2:
                Context context2 = (Context) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(context2, "context");
                SharedPreferencesProvider sharedPreferencesProvider = new SharedPreferencesProvider(context2);
                // A new LazyValue wraps the preferences on each call. When there is no DOMAIN
                // entry, the fallback portal.example is returned.
                String string = ((SharedPreferences) new LazyValue(sharedPreferencesProvider).getValue()).getString("DOMAIN", "portal.example");
                // getString is declared nullable, so a null result also falls back to the same
                // default domain.
                if (string == null) {
                    string = "portal.example";
                }
                return string;
            case 3:
                return createInterceptor();
            case 4:
                Context context3 = (Context) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(context3, "context");
                // 10485760 bytes is 10 × 1024 × 1024, which is a 10 MiB limit for the http-cache
                // folder under the app's cache directory.
                return new Cache(new File(context3.getCacheDir(), "http-cache"), 10485760L);
            case 5:
                FilterState filterState = (FilterState) provider.get();
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(filterState, "dictionariesCache");
                // Built in stages so that later adapters can use the instance built before them
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                // nullSafe() lets a JSON null become a null Date without ever reaching the
                // KindAdapter.
                moshiBuilder.add(Date.class, new KindAdapter(10).nullSafe());
                moshiBuilder.add(new PriceAdapter());
                moshiBuilder.add(new ChatPriceAdapter());
                moshiBuilder.add(new EquipmentCreationAdapter());
                moshiBuilder.add(new ReviewSchemasAdapter());
                moshiBuilder.add(new ReviewCounterAdapter());
                // This first instance is handed to the second-stage adapters, so they can see only
                // the adapters registered above this line.
                Moshi build = moshiBuilder.build();
                // newBuilder keeps every first-stage adapter, so build2 still handles dates,
                // prices and reviews.
                Moshi.Builder builder = build.newBuilder();
                builder.add(new EquipmentAdapter(build));
                // The options and deeplink adapters also take the FilterState, so what they
                // produce depends on it as well as on the first-stage Moshi.
                builder.add(AdvertsOptions.class, new CarFilterAdapter(build, filterState));
                builder.add(AdvertDeeplink.class, new AdvertDeeplinkJsonAdapter(build, filterState).nullSafe());
                builder.add(new PhotoUploadAdapter(build));
                builder.add(UriAdapter.FACTORY);
                // Labels and subtypes are parallel lists, paired index for index. A label that is
                // already present throws IllegalArgumentException, so each label may appear only
                // once.
                // Sellers are told apart by their "type" field: "autohaus" and "dealer" both read
                // as AdvertFormSeller, and "individual" reads as AdvertSellerIndividual.
                PolymorphicJsonAdapterFactory withSubtype = PolymorphicJsonAdapterFactory.of(AdvertSeller.class, "type")
                        .withSubtype(AdvertFormSeller.class, "autohaus")
                        .withSubtype(AdvertSellerIndividual.class, "individual").withSubtype(AdvertFormSeller.class, "dealer");
                builder.add(withSubtype);
                builder.add(JSONObject.class, new KindAdapter(0));
                // withUnknownFallback(null) turns an enum name that is not recognised into null
                // instead of throwing JsonDataException; the same holds for OrderStatus below.
                builder.add(AdvertPremiumType.class, EnumJsonAdapter.create(AdvertPremiumType.class).withUnknownFallback(null));
                builder.add(OrderStatus.class, EnumJsonAdapter.create(OrderStatus.class).withUnknownFallback(null));
                // Third stage: the Advert and AdvertDetails adapters are given build2, so they can
                // use the seller, enum and JSONObject adapters registered in the second stage.
                Moshi build2 = builder.build();
                Moshi.Builder builder2 = build2.newBuilder();
                builder2.add(Advert.class, new AdvertJsonAdapter(build2));
                builder2.add(AdvertDetails.class, new AdvertDetailJsonAdapter(build2));
                // A new Moshi is built on every get(); nothing is cached in this class.
                return builder2.build();
            default:
                // Kinds below 0 or above 5 end up here and get a SiteRulesInterceptor from the
                // default branch of createInterceptor.
                return createInterceptor();
        }
    }
}
