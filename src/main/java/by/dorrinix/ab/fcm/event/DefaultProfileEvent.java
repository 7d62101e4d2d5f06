/*
 * A ProfileEvent with no overrides, so its notification opens the profile screen that ProfileEvent
 * builds.
 */
package by.dorrinix.ab.fcm.event;

import com.squareup.moshi.Moshi;

import com.google.firebase.messaging.RemoteMessage;

public final class DefaultProfileEvent extends ProfileEvent {

    public DefaultProfileEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
    }
}
