/*
 * Builds chat notifications and decides whether an incoming push should produce one.
 * buildNotification fills a NotificationCompat builder from a NotificationContent: title, alert
 * text, icons, tap intent and channel. It also stores the content's id and tag in the builder's
 * extras for later lookup. shouldNotify suppresses created or updated chat message events for the
 * chat that is currently open and attached, and lets every other event through.
 */
package by.dorrinix.chat.fcm.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import by.dorrinix.chat.fcm.entity.Notification;
import by.dorrinix.chat.fcm.events.ChatNotificationSetup;
import by.dorrinix.chat.feature.messaging.DirectChatPresenter;

import com.squareup.moshi.Moshi;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;

public abstract class NotificationCreator {
    private static final String PUSH_TYPE_KEY = "event";
    private static final String NULL_STRING = "";

    public final int smallIcon;
    public final String appName;
    public final String project;

    /**
     * NotificationManagerCompat for the context passed to the constructor.
     */
    public final NotificationManagerCompat avatarLoader;
    public final ChatNotificationSetup channelProvider;

    public NotificationCreator(int raw, Context context, String appName, String project) {
        this.appName = appName;
        smallIcon = raw;
        this.project = project;
        avatarLoader = NotificationManagerCompat.from(context);
        channelProvider = new ChatNotificationSetup(context, appName);
    }

    /**
     * Build a notification with set parameters
     *
     * @param context
     * @param content Custom notification content {@link NotificationContent}
     * @return New instance of a notification builder
     */

    public final NotificationCompat.Builder buildNotification(Context context, NotificationContent content) {
        // The channel id comes from the lazy notifier value of channelProvider.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, (String) channelProvider.notifier.getValue());
        notification.setSmallIcon(smallIcon);
        notification.setLargeIcon(content.getLargeIcon());

        notification.setAutoCancel(true);
        notification.setDefaults(NotificationCompat.DEFAULT_ALL);

        // The builder cuts title and texts to its length limit.
        notification.setContentTitle(TextUtils.isEmpty(content.getTitle()) ? appName : content.getTitle());
        // getAlertText parses the alert JSON on each call, so the collapsed text and the expanded
        // BigTextStyle text below come from two separate parses of the same data.
        notification.setContentText(content.getAlertText());

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content.getAlertText());
        notification.setStyle(style);

        // "msg" is the string value of NotificationCompat.CATEGORY_MESSAGE.
        notification.setCategory("msg");

        PendingIntent intent = content.getContentIntent(context);
        // When the content gives no intent, the notification has no tap action.
        if (intent != null) {
            notification.setContentIntent(intent);
        }

        Bundle extras = notification.getExtras();

        // Id and tag are kept in the extras, so code that holds only the builder can read them
        // back when posting or cancelling.
        extras.putInt("CoreNotificationCreator.IdKey", content.getNotificationId());
        extras.putString("CoreNotificationCreator.TagKey", content.getNotificationTag());
        return notification;
    }

    /**
     * For an event equal to project + ".chat.message_created" or project +
     * ".chat.message_updated", the message is parsed through ChatNotificationHelper. For example,
     * with project "p", event "p.chat.message_created", chat id "42", DirectChatPresenter.channel
     * "42" and isAttached true, the result is false.
     */
    public final boolean shouldNotify(Context context, RemoteMessage message, Moshi moshi) {
        String type = getEventType(message);
        String msgCreated = String.format("%s.chat.message_created", project);
        if (Objects.equals(type, msgCreated)) {
            ChatNotificationHelper helper = new ChatNotificationHelper(context, message, moshi);
            String chatChannel = DirectChatPresenter.channel;
            Notification mMessage = helper.currentNotification();
            // Notify unless both hold: the message's chat id equals the open chat channel, and the
            // presenter is attached. A message with no parsed notification compares null against
            // the channel.
            return !Objects.equals(mMessage != null ? mMessage.getChatId() : null, chatChannel) || !DirectChatPresenter.isAttached;
        }
        String msgUpdated = String.format("%s.chat.message_updated", project);
        if (!Objects.equals(type, msgUpdated)) {
            // Every other type notifies, including the empty string returned when the "event" key
            // is absent.
            return true;
        }
        // Same check as the message_created branch, applied to updated messages.
        ChatNotificationHelper helper = new ChatNotificationHelper(context, message, moshi);
        String chatChannel = DirectChatPresenter.channel;
        Notification mMessage = helper.currentNotification();
        return !Objects.equals(mMessage != null ? mMessage.getChatId() : null, chatChannel) || !DirectChatPresenter.isAttached;
    }

    /**
     * A missing "event" key yields an empty string. A present key with a null value makes
     * requireNonNull throw NullPointerException.
     */
    public static String getEventType(RemoteMessage message) {
        return message.getData().containsKey(PUSH_TYPE_KEY)
                ? (String) Objects.requireNonNull(message.getData().get(PUSH_TYPE_KEY))
                : NULL_STRING;
    }
}
