package by.dorrinix.advert;

import android.app.Application;

import app.adverts.data.RetrofitFactory;
import app.auth.GoogleAuthConfig;
import app.auth.OnlinerAuthenticationConfig;
import app.chat.moshi.ImageJsonAdapter;
import app.notification.NotificationParams;
import app.social.login.GoogleLoginProvider;
import app.di.AndroidInjectors;
import app.di.AppComponent;

import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.authentication.AuthDependencies;
import by.dorrinix.centrifuge.core.backend.NotificationsBackend;
import by.dorrinix.chat.ChatController;
import by.dorrinix.chat.centrifuge.ChatSocket;
import by.dorrinix.chat.centrifuge.listeners.ChatActivityTracker;
import by.dorrinix.chat.core.backend.ChatBackend;
import by.dorrinix.chat.core.entity.image.Image;
import by.dorrinix.core.review.RateUsPreferences;

import com.squareup.moshi.Moshi;

import config.CentrifugeConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import di.ServiceLocator;

import payment.AppConfigHolder;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.Collections;

import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import org.koin.core.context.GlobalContext;

import com.google.firebase.FirebaseApp;

/**
 * Builds the app's object graph when the process starts: the component the screens reach through
 * p0.L(context), the settings of the sign-in, chat and Centrifugo layers, the Koin container of the
 * libraries, the analytics tracker, and the account model with its listener.
 */
public class BaseApplication extends Application implements p0.ComponentSource, HasAndroidInjector, by.dorrinix.core.navigation.Navigation {
    public AppComponent component;
    public AccountModel accountModel;
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // The default Firebase app from the settings in values/google_services.xml (the screens log to Crashlytics).
        FirebaseApp.initializeApp(this);
        component = new AppComponent(new GenerationIntents(), new DictionarySelector(), RetrofitFactory.INSTANCE, this);
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(AndroidInjectors.of(component), Collections.emptyMap());
        AnalyticsTracker.instance = new AnalyticsTracker(this);
        // Koin first: the component's HTTP client reaches the account manager through it.
        GlobalContext.INSTANCE.startKoin(new KoinStartupLambda(this));
        configure();
        accountModel = (AccountModel) component.accountModelProvider.get();
        accountModel.addAccountsListener(new AccountsUpdateListener(this));
    }

    /**
     * The layers outside the component read their settings from static fields: each gets the
     * component's domain (the DOMAIN setting), HTTP client and Moshi.
     */
    private void configure() {
        String domain = (String) component.httpDependency2.get();
        GoogleAuthConfig googleAuthConfig = new GoogleAuthConfig(getString(R.string.google_server_client_id));
        // Set before the component's client is built: its interceptors reach the account manager,
        // which reads this config. The sign-in layer's own calls go through a plain client.
        AuthDependencies.config = new OnlinerAuthenticationConfig(getString(R.string.account_type), getString(R.string.app_name),
                new OkHttpClient(), domain, googleAuthConfig, new AccountModelHolder(this), getPackageName(), Collections.emptyList());
        GoogleLoginProvider.serverClientConfig = googleAuthConfig;
        OkHttpClient okHttpClient = (OkHttpClient) component.apiClientProvider.get();
        Moshi moshi = (Moshi) component.httpDependency5.get();
        // config first: NotificationsBackend reads its domain.
        ServiceLocator.config = new CentrifugeConfig(this, domain);
        ServiceLocator.backend = new NotificationsBackend(okHttpClient, moshi, Dispatchers.getIO());
        // Chat images are read by their adapter in app.chat.moshi, which Moshi does not find by name.
        Moshi chatMoshi = moshi.newBuilder()
                .add((type, annotations, m) -> type == Image.class ? new ImageJsonAdapter(m) : null)
                .build();
        // The chat's channels are "$chat.user.<id>"; its files are shared through the app's file
        // provider.
        ChatController.config = new NotificationParams(this, domain, okHttpClient, getPackageName() + ".files", "chat", null, null);
        ChatController.backend = new ChatBackend(okHttpClient, "ab", chatMoshi, this);
        ChatController.chatSocket = new ChatSocket(ChatController.backend, chatMoshi, "chat");
        // The chat's websocket follows the screens: it connects as one resumes and closes after the last.
        registerActivityLifecycleCallbacks(new ChatActivityTracker(this, ChatController.chatSocket));
        RateUsPreferences.onAppLaunched();
        // The payment part's Firebase app, where the card gateway's key comes from.
        AppConfigHolder.initialize(this);
    }

    @Override
    public final Object a() {
        return component;
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
