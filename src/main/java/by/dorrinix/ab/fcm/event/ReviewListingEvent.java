/*
 * Handles a review-listing push by opening ReviewListingActivity with a plain intent. No extras
 * and no flags are set, so nothing from the message reaches the screen.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.review_listing.ReviewListingActivity;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public final class ReviewListingEvent extends BaseMessageHandler {

    public ReviewListingEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final int zero = ReviewListingActivity.ZERO;
        final Intent intent = new Intent(context, ReviewListingActivity.class);
        return createPendingIntent(context, intent, requestCode);
    }
}
