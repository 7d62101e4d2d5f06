/*
 * Notification content for created or updated chat messages; all behaviour comes from
 * ChatNotificationHelper, and the two constants are zero.
 */
package by.dorrinix.chat.fcm.events;

import android.content.Context;

import by.dorrinix.chat.fcm.notification.ChatNotificationHelper;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

public final class ChatMessageNotification extends ChatNotificationHelper {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_OPTIONS = 0;

    public ChatMessageNotification(Context context, RemoteMessage remoteData, Moshi moshi) {
        super(context, remoteData, moshi);
    }
}
