/*
 * Turns incoming Firebase push messages into Android notifications. onMessageReceived first checks
 * whether the message belongs to the signed-in user. If it does not, or if anything fails, the
 * method falls back to showCatalogNotification, which posts a generic notification under one fixed
 * tag and id. For matching messages, the subclass's createEvent maps the event name to a
 * BaseMessageHandler. createNotification then builds the notification from that handler and stores
 * its id in the builder extras, where onMessageReceived reads it back to post.
 */
package app.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;


import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.fcm.entity.Alert;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import app.push.BaseMessageHandler;


import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

import logging.Logs;


/**
 * Base class that builds and shows notifications for incoming push messages.
 */
public abstract class NotificationCreator {

    /**
     * Shared by all creator instances. It is used only when a handler has no request code, and it
     * is post-incremented, so the first such notification gets 1 and the next gets 2.
     */
    public static int nextNotificationId = 1;

    public final NotificationManagerCompat notificationManager;

    public NotificationCreator(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * Builds the notification but does not post it: auto-cancel, all default alerts, high priority
     * and a big-text body. The checked exceptions are caught by onMessageReceived's outer handler.
     * An empty handler title is replaced by the application name.
     */
    public static NotificationCompat.Builder createNotification(Context context, BaseMessageHandler baseMessageHandler) throws IOException, InterruptedException, java.util.concurrent.ExecutionException {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setContentTitle(baseMessageHandler.getAlertTitle().length() == 0
                ? context.getString(R.string.application_name) : baseMessageHandler.getAlertTitle());
        builder.setContentText(baseMessageHandler.getAlertDescription());

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(baseMessageHandler.getAlertDescription());
        builder.setStyle(style);

        // The handler's request code wins. Only a null one draws from the shared counter, so a
        // counter at 5 gives id 5 and leaves 6.
        Integer id = baseMessageHandler.getRequestCode();
        int notificationId;
        if (id == null) {
            notificationId = nextNotificationId++;
        } else {
            notificationId = id;
        }

        BaseBundle bundle = builder.getExtras();
        // The returned builder is all the caller gets back, so the id travels in the extras. The
        // same id also builds the pending intent.
        bundle.putInt("CoreNotificationCreator.IdKey", notificationId);

        builder.setContentIntent(baseMessageHandler.buildPendingIntent(notificationId, context));

        return builder;
    }

    /**
     * Posts a notification that depends on neither the event name nor the user. Title, body and
     * image come from the FCM notification payload when there is one; otherwise title and
     * description come from the JSON alert in the data map.
     */
    public final void showCatalogNotification(Context context, RemoteMessage remoteMessage, Moshi moshi) {
        String title = null;
        String body = null;
        Uri imageUrl = null;

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            title = notification != null ? notification.getTitle() : null;
            notification = remoteMessage.getNotification();
            body = notification != null ? notification.getBody() : null;
            notification = remoteMessage.getNotification();
            if (notification != null && notification.getImageUrl() != null) {
                imageUrl = notification.getImageUrl();
            }
        } else if (remoteMessage.getData().containsKey("alert")) {
            // A null alert value becomes an empty string before parsing. Any failure is logged and
            // leaves alert null, which then counts as having no title and no body.
            Alert alert;
            try {
                JsonAdapter<Alert> adapter = moshi.adapter(Alert.class);
                String json = (String) remoteMessage.getData().get("alert");
                if (json == null) {
                    json = "";
                }
                alert = adapter.fromJson(json);
            } catch (Throwable e) {
                Logs.logger.error(e);
                alert = null;
            }
            title = alert != null ? alert.getTitle() : null;
            body = alert != null ? alert.getDescription() : null;
        }

        // Only a message with neither a title nor a body is dropped. A missing title alone becomes
        // the app name, and a missing body is allowed.
        if (title == null && body == null) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "general");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);

        builder.setContentTitle(title == null ? context.getString(R.string.application_name) : title);
        builder.setContentText(body);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);

        // Only payload images are loaded, and the calling thread waits for the download.
        // Exceptions other than interruption or execution failure leave the method.
        if (imageUrl != null) {
            // Loads the image synchronously as a bitmap
            RequestManager requestManager = Glide.with(context);
            RequestBuilder bitmapRequest = requestManager.asBitmap();
            RequestBuilder request = bitmapRequest.load(imageUrl);
            java.util.concurrent.Future future = request.submit();
            try {
                builder.setLargeIcon((Bitmap) future.get());
            } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
                // A failed load is logged, and the notification is shown without the image.
                Logs.logger.error(e);
            }
        }

        // Every catalog notification uses this tag and id 25, so a new one replaces the previous
        // one instead of stacking.
        notificationManager.cancel("CatalogNotificationTag", 25);
        notificationManager.notify("CatalogNotificationTag", 25, builder.build());
    }

    public abstract BaseMessageHandler createEvent(String type, RemoteMessage remoteMessage, Moshi moshi);

    /**
     * Handles one push message. Any throwable from the user check, handler creation or building
     * leads to a catalog notification, and the original error is logged after it; an error from
     * that fallback is logged as well.
     */
    public final void onMessageReceived(Context context, RemoteMessage remoteMessage, Moshi moshi, AccountModel accountModel) {
        Logs.logger.debug(remoteMessage.getData().toString());
        try {
            // Logged-out users never reach the event path. If user_id is present it must parse and
            // equal the current user's id. For example, "42" with current id 42 continues; with id
            // 7 or no current user the message is skipped, and "abc" is logged and skipped.
            // Messages without user_id continue.
            boolean skipEvent = !accountModel.isLoggedIn();

            if (!skipEvent) {
                try {
                    if (remoteMessage.getData().containsKey("user_id")) {
                        String userId = (String) remoteMessage.getData().get("user_id");
                        Long valueUserId = userId != null ? Long.parseLong(userId) : null;
                        if (valueUserId == null) {
                            skipEvent = true;
                        } else {
                            User user = accountModel.currentUser();
                            Long current = user != null ? user.id : null;
                            if (!Intrinsics.areEqual(valueUserId, current)) {
                                skipEvent = true;
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logs.logger.error(e);
                    skipEvent = true;
                }
            }

            // If the catalog call throws here, the outer catch calls it a second time.
            if (skipEvent) {
                showCatalogNotification(context, remoteMessage, moshi);
                return;
            }

            Map data = remoteMessage.getData();
            String eventName;
            // A missing event key gives the empty name, which both subclasses map to null, so
            // nothing is posted.
            if (data.containsKey("event")) {
                Object event = data.get("event");
                Intrinsics.checkNotNull(event);
                eventName = (String) event;
            } else {
                eventName = "";
            }
            BaseMessageHandler event = createEvent(eventName, remoteMessage, moshi);

            if (event != null) {
                NotificationCompat.Builder builder = createNotification(context, event);
                int notitficationId;
                BaseBundle bundle = builder.getExtras();
                if (bundle.containsKey("CoreNotificationCreator.IdKey")) {
                    notitficationId = bundle.getInt("CoreNotificationCreator.IdKey");
                } else {
                    notitficationId = 1;
                }
                // An existing notification with this untagged id is removed before the new one is
                // posted.
                notificationManager.cancel(null, notitficationId);
                notificationManager.notify(null, notitficationId, builder.build());
            }
        } catch (Throwable e) {
            try {
                showCatalogNotification(context, remoteMessage, moshi);
            } catch (Throwable fallbackError) {
                Logs.logger.error(fallbackError);
            }
            Logs.logger.error(e);
        }

    }
}
