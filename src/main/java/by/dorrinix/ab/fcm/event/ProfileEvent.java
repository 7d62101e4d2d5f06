/*
 * Base handler for profile pushes whose notification by default opens the profile screen through
 * GenerationIntents.createProfileIntent with a null tab. DefaultProfileEvent keeps this behavior,
 * while ScreenEvent extends it but overrides buildPendingIntent and the alert texts.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.generation.GenerationIntents;
import by.dorrinix.ab.activity.profile.ProfileActivity;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public abstract class ProfileEvent extends BaseMessageHandler {

    public ProfileEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
    }

    @Override
    public PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final int defaultTab = ProfileActivity.DEFAULT_TAB;
        final Intent intent = GenerationIntents.createProfileIntent(context, null, 6);
        return createPendingIntent(context, intent, requestCode);
    }
}
