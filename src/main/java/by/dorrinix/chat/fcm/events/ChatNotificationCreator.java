/*
 * Maps a push event type to the notification content that handles it. Event names are prefixed
 * with the project string given at construction, so only events for this project match.
 */
package by.dorrinix.chat.fcm.events;

import android.content.Context;

import by.dorrinix.chat.fcm.notification.NotificationContent;
import by.dorrinix.chat.fcm.notification.NotificationCreator;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;

final public class ChatNotificationCreator extends NotificationCreator {
    public final Context context;
    public final String project;

    public ChatNotificationCreator(int notificationIcon, Context context, String appName, String project) {
        super(notificationIcon, context, appName, project);
        this.context = context;
        this.project = project;
    }

    /**
     * Created and updated events both yield ChatMessageNotification, and deletions yield
     * MessageDeletedNotification. Any other type, including null, yields null, which the caller
     * treats as "show nothing".
     */
    public final NotificationContent createNotification(String eventType, RemoteMessage remoteMessage, Moshi moshi) {

        Object value;
        NotificationContent notification;
        created:
        {
            // With project "shop" this builds "shop.chat.message_created"; a null project formats
            // as "null.chat.message_created".
            value = String.format("%s.chat.message_created",
                    Arrays.copyOf(new Object[]{this.project}, 1));
            if (Objects.equals(eventType, (String) value)) {
                value = this.context;
                notification = new ChatMessageNotification((Context) value, remoteMessage, moshi);
                // Leaving the labelled block skips the later comparisons once a match is found.
                break created;
            }
            value = String.format("%s.chat.message_updated",
                    Arrays.copyOf(new Object[]{this.project}, 1));
            if (Objects.equals(eventType, (String) value)) {
                value = this.context;
                notification = new ChatMessageNotification((Context) value, remoteMessage, moshi);
                break created;
            }
            value = String.format("%s.chat.messages_deleted",
                    Arrays.copyOf(new Object[]{this.project}, 1));
            if (Objects.equals(eventType, (String) value)) {
                notification = new MessageDeletedNotification(remoteMessage, moshi);
            } else {
                // Unknown event types fall through to null rather than failing.
                notification = null;
            }
        }

        return notification;
    }
}
