/*
 * Base for the content of one push notification. Subclasses supply the title, large icon, tap
 * intent, tag and id. getAlertText is shared by all subclasses: it reads the "alert" entry of the
 * message data, parses it as JSON with a Moshi adapter for Alert, and returns that alert's
 * description.
 */
package by.dorrinix.chat.fcm.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import by.dorrinix.chat.fcm.entity.Alert;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

public abstract class NotificationContent {
    /**
     * Built once per instance from the Moshi passed in, and reused on every getAlertText call.
     */
    public final JsonAdapter alertAdapter;
    public final RemoteMessage message;

    public NotificationContent(RemoteMessage remoteMessage, Moshi moshi) {
        message = remoteMessage;
        alertAdapter = moshi.adapter(Alert.class);
    }

    public abstract String getTitle();

    public abstract Bitmap getLargeIcon();

    public abstract PendingIntent getContentIntent(Context context);

    public abstract String getNotificationTag();

    public abstract int getNotificationId();


    public final String getAlertText() {
        try {
            Map data = message.getData();
            if (data.containsKey("alert")) {
                String temp = (String) data.get("alert");
                if (temp == null) {
                    // A null value is passed to the adapter as empty input rather than as null.
                    temp = "";
                }
                Alert alert = (Alert) alertAdapter.fromJson(temp);

                if (alert != null) {
                    return alert.getDescription();
                }
            }

            // Returned when there is no "alert" key, or when the JSON parses to no Alert.
            return "";
        } catch (Throwable throwable) {
            // Parse errors reach the caller as they were thrown, not wrapped in another exception.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
