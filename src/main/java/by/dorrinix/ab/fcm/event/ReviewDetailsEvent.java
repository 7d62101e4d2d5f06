/*
 * Opens a single review from a push. The review id comes from a ReviewIdProvider bound to this
 * handler and held in a LazyValue, and ResultUtils.createReviewIntent builds the screen intent for
 * it.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.review.ReviewDetailsActivity;
import by.dorrinix.ab.fcm.entity.ReviewId;

import com.squareup.moshi.Moshi;

import common.ResultUtils;

import lazy.LazyValue;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public final class ReviewDetailsEvent extends BaseMessageHandler {

    public final LazyValue reviewId;

    public ReviewDetailsEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);

        this.reviewId = new LazyValue(new ReviewIdProvider(this));
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final ReviewId value = (ReviewId) this.reviewId.getValue();
        // A missing ReviewId and a null id inside it both fall back to 0, so an empty payload
        // still yields an intent for review 0.
        final int reviewId = value != null && value.getReviewId() != null
                ? value.getReviewId()
                : 0;
        final Intent intent = ResultUtils.createReviewIntent(reviewId, context);
        return createPendingIntent(context, intent, requestCode);
    }
}
