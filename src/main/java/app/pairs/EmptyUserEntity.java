/*
 * Value object pairing a required email with optional user credentials. equals and hashCode both
 * use the two fields, and getUserId returns null.
 */
package app.pairs;

import by.dorrinix.authentication.core.entity.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyUserEntity implements AdvertSellerFieldSevenSupplier {

    public final String email;

    public final UserCredentials userCredentials;

    public EmptyUserEntity(String email, UserCredentials userCredentials) {
        // A null email throws here. userCredentials is not checked and may be null, which hashCode
        // handles.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.userCredentials = userCredentials;
    }

    @Override
    public final String getUserId() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyUserEntity)) {
            return false;
        }
        EmptyUserEntity emptyUserEntity = (EmptyUserEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, so two entities with the same email and
        // null credentials on both sides compare equal.
        if (!Intrinsics.areEqual(this.email, emptyUserEntity.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCredentials, emptyUserEntity.userCredentials)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * email hash + credentials hash. A null userCredentials contributes 0.
        return (this.userCredentials == null ? 0 : this.userCredentials.hashCode()) + (this.email.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EmptyUserEntity(email=" + this.email + ", userCredentials=" + this.userCredentials + ")";
    }
}
