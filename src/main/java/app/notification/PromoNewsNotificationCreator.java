/*
 * Maps promotion and news event names to handlers: "ab.promotion" gives a ScreenEvent and
 * "ab.news" a NewsEvent, each built from the message and Moshi. Any other name, the empty one
 * included, returns null, so nothing is posted.
 */
package app.notification;

import android.content.Context;

import app.push.BaseMessageHandler;

import by.dorrinix.ab.fcm.event.NewsEvent;
import by.dorrinix.ab.fcm.event.ScreenEvent;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

public final class PromoNewsNotificationCreator extends NotificationCreator {

    public PromoNewsNotificationCreator(Context context) {
        super(context);
    }

    @Override
    public final BaseMessageHandler createEvent(String type, RemoteMessage remoteMessage, Moshi moshi) {
        if (Intrinsics.areEqual(type, "ab.promotion")) {
            return new ScreenEvent(remoteMessage, moshi);
        } else if (Intrinsics.areEqual(type, "ab.news")) {
            return new NewsEvent(remoteMessage, moshi);
        }
        return null;
    }
}
