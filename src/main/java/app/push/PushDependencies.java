/*
 * Immutable bundle of the Moshi parser, context, account model and PromoNewsNotificationCreator
 * that AlternatePushMessageService passes to the creator's onMessageReceived; DependencyFactory
 * builds it when its providerId is 0.
 */
package app.push;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;

import com.squareup.moshi.Moshi;

import app.notification.PromoNewsNotificationCreator;

public final class PushDependencies {
    public final AccountModel accountModel;
    public final Context context;
    public final PromoNewsNotificationCreator notificationCreator;
    public final Moshi moshi;

    public PushDependencies(Moshi moshi, Context context, AccountModel accountModel, PromoNewsNotificationCreator notificationCreator) {
        this.moshi = moshi;
        this.context = context;
        this.accountModel = accountModel;
        this.notificationCreator = notificationCreator;
    }
}
