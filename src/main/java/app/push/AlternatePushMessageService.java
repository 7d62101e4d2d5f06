/*
 * Receives push messages and refreshed push tokens through the AbstractEventSink callbacks.
 * Messages go to the PromoNewsNotificationCreator inside PushDependencies, and tokens go to the
 * account's FcmTokenSender when a user is logged in. Both handlers read fields that only inject
 * fills, so inject has to run first or they throw NullPointerException.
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

public final class AlternatePushMessageService extends AbstractEventSink {
    public AccountModel accountModel;
    public final Context context;
    public PushDependencies messagingService;

    public AlternatePushMessageService(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void inject() {
        // The object reached from the context through p0 is cast to AppComponent, so a different
        // result type fails here with ClassCastException.
        AppComponent component = (AppComponent) p0.L(this.context).a();
        this.messagingService = (PushDependencies) component.pushDependenciesProvider.get();
        this.accountModel = (AccountModel) component.accountModelProvider.get();
    }

    @Override
    public void handleEvent(RemoteMessage message) {
        PushDependencies pushDependencies = this.messagingService;
        // The creator gets the holder's own context, parser and account model, not this service's
        // context or accountModel field.
        pushDependencies.notificationCreator.onMessageReceived(pushDependencies.context, message, pushDependencies.moshi, pushDependencies.accountModel);
    }

    @Override
    public void handleMessage(String refreshedToken) {
        AccountModel accountModel = this.accountModel;
        // A token refreshed while no user is logged in is ignored here and not sent anywhere by
        // this method.
        if (accountModel.isLoggedIn()) {
            AccountModel accountModel2 = this.accountModel;
            FcmTokenSender fcmTokenSender = (FcmTokenSender) accountModel2.accountManager().fcmTokenManager.getValue();
            // Sends the refreshed token from the sender's own coroutine scope.
            BuildersKt.launch(fcmTokenSender.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenFlowCollector(fcmTokenSender, refreshedToken));
        }
    }
}
