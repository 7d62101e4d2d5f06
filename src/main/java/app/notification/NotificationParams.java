/*
 * Bundle of what is needed to post one notification: the application, a channel id, an
 * OkHttpClient, title, text and tag.
 */
package app.notification;

import android.app.Application;

import by.dorrinix.advert.R;

import analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class NotificationParams {
    public final Application application;
    public final String channelId;
    public final OkHttpClient image;
    public final String contentTitle;
    public final String contentText;
    public final String tag;
    public final int smallIcon;

    public NotificationParams(Application application, String channelId, OkHttpClient image, String contentTitle, String contentText, String tag, EventTracker eventTracker) {
        // Only application is null-checked; the other references may be null.
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
        this.channelId = channelId;
        this.image = image;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.tag = tag;
        // The small icon comes from no argument; it is fixed to this drawable for every instance.
        this.smallIcon = R.drawable.ic_notification;
    }
}
