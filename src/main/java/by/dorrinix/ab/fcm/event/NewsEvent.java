/*
 * Builds the PendingIntent for a news push: it opens SplashActivity tagged with event "ab.news"
 * and passes along the message's url field.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.splash.SplashActivity;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public final class NewsEvent extends BaseMessageHandler {
    /**
     * Kept so buildPendingIntent can read the data payload after construction.
     */
    public final RemoteMessage remoteMessage;

    public NewsEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);

        this.remoteMessage = remoteMessage;
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        // url is null when the payload has no "url" key, and that null is still put as the extra.
        final String url = remoteMessage.getData().containsKey("url")
                ? (String) remoteMessage.getData().get("url")
                : null;
        final Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("event", "ab.news");
        intent.putExtra("url", url);
        return createPendingIntent(context, intent, requestCode);
    }
}
