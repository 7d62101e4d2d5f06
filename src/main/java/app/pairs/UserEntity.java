/*
 * Immutable value object pairing a user with their credentials, both required. getUserId answers
 * from the user's id, and equals and hashCode compare both fields.
 */
package app.pairs;

import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity implements AdvertSellerFieldSevenSupplier {

    public final UserCredentials userCredentials;

    public final User user;

    public UserEntity(User user, UserCredentials userCredentials) {
        // Null arguments throw here, which is why getUserId and hashCode use the fields without
        // null checks.
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(userCredentials, "userCredentials");
        this.user = user;
        this.userCredentials = userCredentials;
    }

    @Override
    public final String getUserId() {
        // Converts user.id to text with String.valueOf, so the result depends only on the user and
        // not on the credentials.
        return String.valueOf(this.user.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserEntity)) {
            return false;
        }
        UserEntity userEntity = (UserEntity) other;
        if (!Intrinsics.areEqual(this.user, userEntity.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCredentials, userEntity.userCredentials)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the user hash plus the credentials hash, matching the fields that equals
        // compares.
        return this.userCredentials.hashCode() + (this.user.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserEntity(user=" + this.user + ", userCredentials=" + this.userCredentials + ")";
    }
}
