/*
 * Immutable bundle of the Moshi parser, context, account model and
 * ReviewSubscriptionNotificationCreator that PushMessageService passes to the creator's
 * onMessageReceived for each incoming message; DependencyFactory builds it when its providerId is
 * 1.
 */
package app.push;

import android.content.Context;

import by.dorrinix.advert.account.AccountModel;

import com.squareup.moshi.Moshi;

import app.notification.ReviewSubscriptionNotificationCreator;

public final class AlternatePushDependencies {
    public final AccountModel accountModel;
    public final Context context;
    public final ReviewSubscriptionNotificationCreator notificationCreator;
    public final Moshi moshi;

    public AlternatePushDependencies(Moshi moshi, Context context, AccountModel accountModel, ReviewSubscriptionNotificationCreator notificationCreator) {
        this.moshi = moshi;
        this.context = context;
        this.accountModel = accountModel;
        this.notificationCreator = notificationCreator;
    }
}
