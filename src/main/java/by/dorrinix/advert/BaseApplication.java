package by.dorrinix.advert;

import android.app.Application;

import app.adverts.data.RetrofitFactory;
import app.di.AppComponent;

import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.notification_settings.DictionarySelector;
import by.dorrinix.advert.account.AccountModel;

import injection.AndroidInjectorProvider;
import injection.DispatchingAndroidInjector;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.HashMap;

import org.koin.core.context.GlobalContext;

/**
 * Builds the app's object graph when the process starts: the component the screens reach through
 * p0.L(context), the Koin container of the libraries, and the account model with its listener.
 */
public class BaseApplication extends Application implements p0.ComponentSource, AndroidInjectorProvider {
    public AppComponent component;
    public AccountModel accountModel;
    public DispatchingAndroidInjector dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponent(new GenerationIntents(), new DictionarySelector(), RetrofitFactory.INSTANCE, this);
        dispatchingAndroidInjector = new DispatchingAndroidInjector(new HashMap<>());
        GlobalContext.INSTANCE.startKoin(new KoinStartupLambda(this));
        accountModel = (AccountModel) component.accountModelProvider.get();
        accountModel.addAccountsListener(new AccountsUpdateListener(this));
    }

    @Override
    public final Object a() {
        return component;
    }
}
