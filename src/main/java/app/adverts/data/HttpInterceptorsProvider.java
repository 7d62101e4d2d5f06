/*
 * Serves two unrelated products from one class, chosen by the constructor that was used. The
 * constructor that takes a RetrofitFactory sets mode 0 and assembles the list of OkHttp
 * interceptors. The constructor that takes only providers sets mode 1 and builds a Firebase
 * Performance instance through its generated factory. The fields are shared by position, so
 * primary to sixth hold different types in each mode, and get() casts them by position. Providers
 * must therefore be passed in the order each mode expects.
 */
package app.adverts.data;

import android.content.Context;

import app.network.ChainInterceptor;

import by.dorrinix.ab.repository.http.interceptor.ErrorResponseInterceptor;
import by.dorrinix.abtest.util.AppUtils;
import by.dorrinix.authentication.core.backend.interceptor.DeviceHeadersInterceptor;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import okhttp3.logging.HttpLoggingInterceptor;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance_Factory;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import okhttp3.Interceptor;

import java.util.ArrayList;

public final class HttpInterceptorsProvider implements dagger.internal.Factory {
    /**
     * Set to 0 or 1 by the constructor; get() treats any value other than 0 as mode 1.
     */
    public final int mode;
    public final javax.inject.Provider primary;
    public final javax.inject.Provider secondary;
    public final javax.inject.Provider tertiary;
    public final javax.inject.Provider quaternary;
    public final javax.inject.Provider fifth;
    public final javax.inject.Provider sixth;
    /**
     * Typed Object because it holds the RetrofitFactory in mode 0 and the SessionManager provider
     * in mode 1.
     */
    public final Object owner;

    public HttpInterceptorsProvider(RetrofitFactory retrofitFactory, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6) {
        this.mode = 0;
        this.owner = retrofitFactory;
        this.primary = provider;
        this.secondary = provider2;
        this.tertiary = provider3;
        this.quaternary = provider4;
        this.fifth = provider5;
        this.sixth = provider6;
    }

    public HttpInterceptorsProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7) {
        this.mode = 1;
        this.primary = provider;
        this.secondary = provider2;
        this.tertiary = provider3;
        this.quaternary = provider4;
        this.fifth = provider5;
        this.sixth = provider6;
        this.owner = provider7;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                RetrofitFactory retrofitFactory = (RetrofitFactory) this.owner;
                Context context = (Context) this.primary.get();
                ChainInterceptor chainInterceptor = (ChainInterceptor) this.secondary.get();
                Interceptor interceptor = (Interceptor) this.tertiary.get();
                Interceptor interceptor2 = (Interceptor) this.quaternary.get();
                Interceptor interceptor3 = (Interceptor) this.fifth.get();
                ErrorResponseInterceptor errorResponseInterceptor = (ErrorResponseInterceptor) this.sixth.get();
                // The module is only null-checked, then each injected value is checked under the
                // name it has in the module.
                retrofitFactory.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(chainInterceptor, "httpHostInterceptor");
                Intrinsics.checkNotNullParameter(interceptor, "httpAuthenticatorInterceptor");
                Intrinsics.checkNotNullParameter(interceptor2, "captchaInteractor");
                Intrinsics.checkNotNullParameter(interceptor3, "siteRulesInterceptor");
                Intrinsics.checkNotNullParameter(errorResponseInterceptor, "updateAppInterceptor");
                // The ArrayList keeps the order of the adds, so whoever installs this list gets
                // the error-response interceptor first and the logging interceptor last.
                ArrayList arrayList = new ArrayList();
                arrayList.add(errorResponseInterceptor);
                arrayList.add(chainInterceptor);
                arrayList.add(interceptor);
                arrayList.add(interceptor2);
                arrayList.add(interceptor3);
                // Unused read; it only makes sure AppUtils is initialised
                String userAgent = AppUtils.USER_AGENT;
                // Built anew from the context on each get(), unlike the five interceptors that
                // come from providers.
                arrayList.add(new DeviceHeadersInterceptor(context));
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new p0(0, 0));
                // At level NONE the logging interceptor sits in the list but writes nothing;
                // raising the level is enough to turn logging on.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                arrayList.add(loggingInterceptor);
                // A new list of seven interceptors is returned on every call.
                return arrayList;
            default:
                // Mode 1 reads each provider in constructor order and passes the values to
                // newInstance in that same order.
                FirebaseApp appConfig = (FirebaseApp) this.primary.get();
                Provider remoteFlags = (Provider) this.secondary.get();
                FirebaseInstallationsApi featureGate = (FirebaseInstallationsApi) this.tertiary.get();
                Provider remoteFlags2 = (Provider) this.quaternary.get();
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.fifth.get();
                ConfigResolver perfTracer = (ConfigResolver) this.sixth.get();
                // owner holds a provider only when the providers-only constructor ran, which is
                // the only case that reaches this branch.
                SessionManager sessionManager = (SessionManager) ((javax.inject.Provider) this.owner).get();
                return FirebasePerformance_Factory.newInstance(
                        appConfig,
                        remoteFlags,
                        featureGate,
                        remoteFlags2,
                        remoteConfigManager,
                        perfTracer,
                        sessionManager
                );
        }
    }
}
