/*
 * Base for handlers that turn a Firebase RemoteMessage into notification content. It decodes the
 * "data" payload and the "alert" entry of the message's data map with Moshi, and builds the
 * activity PendingIntent a notification opens. Subclasses supply buildPendingIntent and may
 * override getRequestCode, which createPendingIntent falls back to when the caller passes no code.
 */
package app.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import by.dorrinix.chat.fcm.entity.Alert;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

import logging.Logs;
import com.google.firebase.messaging.RemoteMessage;

public abstract class BaseMessageHandler {
    public final RemoteMessage message;
    public final Moshi moshi;

    public abstract PendingIntent buildPendingIntent(int notificationId, Context applicationContext);

    public BaseMessageHandler(RemoteMessage message, Moshi moshi) {
        this.message = message;
        this.moshi = moshi;
    }

    // Parses the JSON stored under "data"; any failure is logged and yields null.
    public final <T> T parseData(Class<T> cls) {
        RemoteMessage message = this.message;
        try {
            // A missing "data" key or a null value under it also gives null, but without logging.
            if (message.getData().containsKey("data")) {
                String json = (String) message.getData().get("data");
                if (json != null) {
                    return this.moshi.adapter(cls).fromJson(json);
                }
            }
        } catch (Throwable th) {
            Logs.INSTANCE.d(th);
        }
        return null;
    }

    public String getAlertDescription() throws IOException {
        Map data = this.message.getData();
        Alert alert = null;
        if (data.containsKey("alert")) {
            String str = (String) data.get("alert");
            Moshi moshi = this.moshi;
            // A present "alert" key with a null value is parsed as an empty string rather than
            // skipped, and parse errors are not caught here, unlike in parseData.
            if (str == null) {
                str = "";
            }
            alert = moshi.adapter(Alert.class).fromJson(str);
        }
        // Only a missing "alert" key or a null parse result maps to an empty string; otherwise the
        // description is returned exactly as parsed.
        return alert == null ? "" : alert.getDescription();
    }

    public String getAlertTitle() throws IOException {
        Map data = this.message.getData();
        Alert alert = null;
        if (data.containsKey("alert")) {
            String str = (String) data.get("alert");
            Moshi moshi = this.moshi;
            if (str == null) {
                str = "";
            }
            alert = moshi.adapter(Alert.class).fromJson(str);
        }
        // Unlike the description, a null title is also mapped to an empty string.
        return (alert == null || alert.getTitle() == null) ? "" : alert.getTitle();
    }

    /**
     * Returning null makes createPendingIntent use request code 0.
     */
    public Integer getRequestCode() {
        return null;
    }

    public final PendingIntent createPendingIntent(Context context, Intent intent, Integer requestCode) {
        int resolvedRequestCode;
        // setPackage and setFlags change the caller's Intent and return it; setFlags replaces any
        // flags it already had with NEW_TASK and CLEAR_TASK.
        Intent packagedIntent = intent.setPackage(context.getApplicationContext().getPackageName());
        Intent launchIntent = packagedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The code is resolved the same way on every API level: explicit argument, else
        // getRequestCode(), else 0. For example, a null argument with an override returning 7
        // gives 7. Only API 23 and up add FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == null) {
                Integer defaultRequestCode = getRequestCode();
                resolvedRequestCode = defaultRequestCode != null ? defaultRequestCode.intValue() : 0;
            } else {
                resolvedRequestCode = requestCode.intValue();
            }
            PendingIntent activity = PendingIntent.getActivity(context, resolvedRequestCode, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            return activity;
        }
        if (requestCode == null) {
            Integer defaultRequestCode = getRequestCode();
            resolvedRequestCode = defaultRequestCode != null ? defaultRequestCode.intValue() : 0;
        } else {
            resolvedRequestCode = requestCode.intValue();
        }
        PendingIntent activity = PendingIntent.getActivity(context, resolvedRequestCode, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return activity;
    }
}
