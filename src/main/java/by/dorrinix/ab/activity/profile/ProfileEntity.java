/*
 * Immutable profile value that can be sent through a Parcel and compared by its contents. equals
 * and hashCode both cover all five fields, so equal entities always hash alike. writeToParcel
 * fixes the wire order that CREATOR's reader must consume in the same sequence: id, name, avatar,
 * registration time, online flag.
 */
package by.dorrinix.ab.activity.profile;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;
import advert.equipment.EntityParcelCreator;

public final class ProfileEntity implements Parcelable {

    public final Long profileId;
    public final String name;
    public final String avatar;
    public final String registeredAt;
    public final boolean online;

    /**
     * The flags argument is ignored; registeredAt becomes null and online becomes false.
     */
    public ProfileEntity(final Long profileId, final String name, final String avatar, final int flags) {
        this(profileId, name, avatar, null, false);
    }

    public ProfileEntity(final Long profileId, final String name, final String avatar, final String registeredAt,
                         final boolean online) {
        this.profileId = profileId;
        this.name = name;
        this.avatar = avatar;
        this.registeredAt = registeredAt;
        this.online = online;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndBuild(
            new StringBuilder("ProfileEntity(id=").append(profileId).append(", name=").append(name).append(", avatar=").append(avatar).append(", registeredAt=").append(registeredAt).append(", isOnline="), online, ")");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Long l = profileId;
        // A nullable Long cannot be written directly, so an int marker comes first: 0 means null
        // and no value follows, 1 means a long follows.
        if (l == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        }
        parcel.writeString(name);
        parcel.writeString(avatar);
        parcel.writeString(registeredAt);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(online ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileEntity)) {
            return false;
        }
        ProfileEntity profileEntity = (ProfileEntity) obj;
        if (!Intrinsics.areEqual(profileId, profileEntity.profileId)
            || !Intrinsics.areEqual(name, profileEntity.name)
            || !Intrinsics.areEqual(avatar, profileEntity.avatar)
            || !Intrinsics.areEqual(registeredAt, profileEntity.registeredAt)
            || online != profileEntity.online) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain with null fields contributing 0; online adds 1231 or
        // 1237, matching Boolean.hashCode.
        int hashCode = (((((((profileId == null ? 0 : profileId.hashCode()) * 31) + (name == null ? 0 : name.hashCode())) * 31) + (avatar == null ? 0 : avatar.hashCode())) * 31) + (registeredAt != null ? registeredAt.hashCode() : 0)) * 31;
        return hashCode + (online ? 1231 : 1237);
    }

    public static final Parcelable.Creator<ProfileEntity> CREATOR = new EntityParcelCreator(21);
}
