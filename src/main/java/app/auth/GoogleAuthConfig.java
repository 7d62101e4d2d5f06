/*
 * Immutable holder for one server client id, with equality, hashing and text form all taken from
 * that single field.
 */
package app.auth;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAuthConfig {
    public final String serverClientId;

    public GoogleAuthConfig(String str) {
        this.serverClientId = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GoogleAuthConfig) && Intrinsics.areEqual(this.serverClientId, ((GoogleAuthConfig) obj).serverClientId);
    }

    @Override
    public int hashCode() {
        // The id is dereferenced directly, so hashing needs a non-null value even though equals
        // tolerates null.
        return this.serverClientId.hashCode();
    }

    @Override
    public String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("GoogleAuthConfig(serverClientId="), this.serverClientId, ")");
    }
}
