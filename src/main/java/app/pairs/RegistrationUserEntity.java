/*
 * Immutable value object holding the email and user id of a registration, with equals, hashCode
 * and toString over both fields.
 */
package app.pairs;

import by.dorrinix.authentication.core.entity.UserId;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationUserEntity {

    public final String email;

    public final UserId userId;

    public RegistrationUserEntity(String email, UserId userId) {
        // Both arguments throw here if null, which lets hashCode call hashCode on the fields
        // without null checks.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.email = email;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationUserEntity)) {
            return false;
        }
        RegistrationUserEntity registrationUserEntity = (RegistrationUserEntity) other;
        if (!Intrinsics.areEqual(this.email, registrationUserEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, registrationUserEntity.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two-field hash: 31 times the email hash plus the user id hash, so equal entities always
        // hash equally.
        return this.userId.hashCode() + (this.email.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RegistrationUserEntity(email=" + this.email + ", userId=" + this.userId + ")";
    }
}
