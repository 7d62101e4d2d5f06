/*
 * Immutable value object holding a path and a key, both required and compared field by field in
 * equals and hashCode.
 */
package app.pairs;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordEntity {

    public final String path;

    public final String key;

    public ResetPasswordEntity(String path, String key) {
        // A null path or key throws here, so equals and hashCode never see null fields.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        this.path = path;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordEntity)) {
            return false;
        }
        ResetPasswordEntity resetPasswordEntity = (ResetPasswordEntity) other;
        if (!Intrinsics.areEqual(this.path, resetPasswordEntity.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, resetPasswordEntity.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text starts with the prefix and the path; the key and a closing parenthesis are then
        // passed to RxUtils.appendAndBuild.
        return RxUtils.appendAndBuild(new StringBuilder("ResetPasswordEntity(path=").append(this.path).append(", key="), this.key, ")");
    }
}
