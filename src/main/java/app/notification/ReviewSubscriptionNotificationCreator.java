/*
 * Selects the handler for advert, review and subscription push events. Each listed name builds its
 * own handler from the message and Moshi. Unknown names, including the empty name used when there
 * is no event key, return null, so nothing is posted.
 */
package app.notification;

import android.content.Context;

import app.push.BaseMessageHandler;

import by.dorrinix.ab.fcm.event.AdvertsEvent;
import by.dorrinix.ab.fcm.event.DefaultProfileEvent;
import by.dorrinix.ab.fcm.event.ProfileReviewsEvent;
import by.dorrinix.ab.fcm.event.ReviewDetailsEvent;
import by.dorrinix.ab.fcm.event.ReviewListingEvent;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

public final class ReviewSubscriptionNotificationCreator extends NotificationCreator {

    public ReviewSubscriptionNotificationCreator(Context context) {
        super(context);
    }

    @Override
    public final BaseMessageHandler createEvent(String type, RemoteMessage remoteMessage, Moshi moshi) {
        // A switch on a String throws on null, but onMessageReceived always passes a non-null
        // name.
        switch (type) {
            case "ab.advert.new_adverts_emerged":
                return new AdvertsEvent(remoteMessage, moshi);
            case "ab.review.published":
                return new ReviewDetailsEvent(remoteMessage, moshi);
            case "ab.review.closed":
                return new ProfileReviewsEvent(remoteMessage, moshi);
            case "ab.reviews":
                return new ReviewListingEvent(remoteMessage, moshi);
            // All six subscription state names share DefaultProfileEvent.
            case "ab.subscription.activated":
            case "ab.subscription.deactivated":
            case "ab.subscription.pending":
            case "ab.subscription.resumed":
            case "ab.subscription.suspended":
            case "ab.subscription.deleted":
                return new DefaultProfileEvent(remoteMessage, moshi);
            default:
                return null;
        }
    }
}
