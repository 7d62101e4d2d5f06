/*
 * Opens the profile screen on its reviews tab for a review push, passing ProfileTab.REVIEWS where
 * ProfileEvent passes a null tab. It extends BaseMessageHandler directly, so it inherits nothing
 * from ProfileEvent.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.profile.ProfileActivity;
import by.dorrinix.ab.activity.profile.ProfileTab;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public final class ProfileReviewsEvent extends BaseMessageHandler {

    public ProfileReviewsEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final int defaultTab = ProfileActivity.DEFAULT_TAB;
        final Intent intent = GenerationIntents.createProfileIntent(context, ProfileTab.REVIEWS, 2);
        return createPendingIntent(context, intent, requestCode);
    }
}
