package by.dorrinix.advert;

import android.app.Application;

import app.adverts.data.RetrofitFactory;
import app.di.AndroidInjectors;
import app.di.AppComponent;

import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.abtest.util.AnalyticsTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.Collections;

import org.koin.core.context.GlobalContext;

/**
 * Builds the app's object graph when the process starts: the component the screens reach through
 * p0.L(context), the Koin container of the libraries, the analytics tracker, and the account model
 * with its listener.
 */
public class BaseApplication extends Application implements p0.ComponentSource, HasAndroidInjector {
    public AppComponent component;
    public AccountModel accountModel;
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(new GenerationIntents(), new DictionarySelector(), RetrofitFactory.INSTANCE, this);
        dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(AndroidInjectors.of(component), Collections.emptyMap());
        GlobalContext.INSTANCE.startKoin(new KoinStartupLambda(this));
        AnalyticsTracker.instance = new AnalyticsTracker(this);
        accountModel = (AccountModel) component.accountModelProvider.get();
        accountModel.addAccountsListener(new AccountsUpdateListener(this));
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
