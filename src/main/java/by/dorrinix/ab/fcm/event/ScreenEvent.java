/*
 * Routes a push to the screen named by its "screen" data field, through
 * GenerationIntents.createIntent. Although it extends ProfileEvent, it overrides
 * buildPendingIntent, so the inherited profile intent is never built. It also takes the alert
 * title and text from the message's notification block.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.generation.GenerationIntents;

import com.squareup.moshi.Moshi;


import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

public final class ScreenEvent extends ProfileEvent {

    public final RemoteMessage remoteMessage;

    public ScreenEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
        this.remoteMessage = remoteMessage;
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final Map<String, String> itemData = remoteMessage.getData();
        // screen is null when the key is missing, and createIntent receives that null unchanged.
        final String screen = itemData.containsKey("screen")
                ? itemData.get("screen")
                : null;

        final Intent intent = GenerationIntents.createIntent(context, screen);
        return createPendingIntent(context, intent, requestCode);
    }

    @Override
    public final String getAlertTitle() {
        final RemoteMessage.Notification notification = remoteMessage.getNotification();

        // A missing notification block and a missing title both give "", so callers never receive
        // null.
        String title = notification != null ? notification.getTitle() : null;

        if (title == null) {
            title = "";
        }
        return title;
    }

    @Override
    public final String getAlertDescription() {
        final RemoteMessage.Notification notification = remoteMessage.getNotification();

        // Same fallback as the title: a missing body becomes an empty string.
        String description = notification != null ? notification.getBody() : null;

        if (description == null) {
            description = "";
        }
        return description;
    }
}
