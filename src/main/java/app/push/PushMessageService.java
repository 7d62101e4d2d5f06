/*
 * Mirrors AlternatePushMessageService with the other notification bundle. Incoming messages go to
 * the ReviewSubscriptionNotificationCreator inside AlternatePushDependencies, and refreshed tokens
 * go to the account's FcmTokenSender only while a user is logged in. inject fills both fields from
 * the application's AppComponent, so it has to run before handleEvent or handleMessage, which
 * would otherwise dereference null.
 */
package app.push;

import android.content.Context;

import app.bridge.AbstractEventSink;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.fcm.FcmTokenSender;
import by.dorrinix.authentication.core.fcm.TokenFlowCollector;

import app.di.AppComponent;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import kotlinx.coroutines.BuildersKt;

import com.google.firebase.messaging.RemoteMessage;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PushMessageService extends AbstractEventSink {
    public AccountModel accountModel;
    public final Context context;
    public AlternatePushDependencies messagingService;

    public PushMessageService(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void inject() {
        // Fails with ClassCastException if the object obtained from the context is not an
        // AppComponent.
        AppComponent component = (AppComponent) p0.L(this.context).a();
        this.messagingService = (AlternatePushDependencies) component.alternatePushDependenciesProvider.get();
        this.accountModel = (AccountModel) component.accountModelProvider.get();
    }

    @Override
    public void handleEvent(RemoteMessage message) {
        AlternatePushDependencies alternatePushDependencies = this.messagingService;
        // The creator receives the holder's context, parser and account model rather than this
        // service's own fields.
        alternatePushDependencies.notificationCreator.onMessageReceived(alternatePushDependencies.context, message, alternatePushDependencies.moshi, alternatePushDependencies.accountModel);
    }

    @Override
    public void handleMessage(String refreshedToken) {
        AccountModel accountModel = this.accountModel;
        // A token refreshed while no user is logged in is not sent anywhere by this method.
        if (accountModel.isLoggedIn()) {
            AccountModel accountModel2 = this.accountModel;
            FcmTokenSender fcmTokenSender = (FcmTokenSender) accountModel2.accountManager().fcmTokenManager.getValue();
            // Sends the refreshed token from the sender's own coroutine scope.
            BuildersKt.launch(fcmTokenSender.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenFlowCollector(fcmTokenSender, refreshedToken));
        }
    }
}
