/*
 * Event that carries the profile to show in the toolbar, compared by value. Equality and hashing
 * pass to the ProfileEntity, so two events with equal entities are equal, and a null user hashes
 * to 0.
 */
package by.dorrinix.ab.activity.profile;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProfileToolbarEvent {
    public final ProfileEntity user;

    public UpdateProfileToolbarEvent(ProfileEntity profileEntity) {
        this.user = profileEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateProfileToolbarEvent)) {
            return false;
        }
        UpdateProfileToolbarEvent updateProfileToolbarEvent = (UpdateProfileToolbarEvent) obj;
        // areEqual treats two null users as equal, which matches hashCode returning 0 for both.
        if (!Intrinsics.areEqual(user, updateProfileToolbarEvent.user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProfileEntity profileEntity = user;
        if (profileEntity == null) {
            return 0;
        }
        return profileEntity.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateProfileToolbarEvent(user=" + user + ")";
    }
}
