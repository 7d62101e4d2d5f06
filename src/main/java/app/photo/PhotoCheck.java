/*
 * Immutable record of a photo URI with an integer id and a checked flag. withCheck makes a
 * re-flagged copy instead of mutating, and equality and hashing cover all three fields.
 */
package app.photo;

import android.net.Uri;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoCheck {
    public final int id;
    public final boolean isCheck;
    public final Uri path;

    public PhotoCheck(int i, Uri uri, boolean z) {
        // Rejects a null path at construction, which hashCode relies on when it dereferences path.
        Intrinsics.checkNotNullParameter(uri, "path");
        this.id = i;
        this.path = uri;
        this.isCheck = z;
    }

    /**
     * Keeps id and path and replaces only the flag. For example, (5, uri, false) with true gives a
     * new (5, uri, true) that is not equal to the source.
     */
    public static PhotoCheck withCheck(PhotoCheck photoCheck, boolean z) {
        int i = photoCheck.id;
        Uri uri = photoCheck.path;
        Intrinsics.checkNotNullParameter(uri, "path");
        return new PhotoCheck(i, uri, z);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoCheck)) {
            return false;
        }
        PhotoCheck photoCheck = (PhotoCheck) obj;
        return this.id == photoCheck.id && Intrinsics.areEqual(this.path, photoCheck.path) && this.isCheck == photoCheck.isCheck;
    }

    @Override
    public int hashCode() {
        return (this.path.hashCode() + (this.id * 31)) * 31 + (this.isCheck ? 1231 : 1237);
    }

    @Override
    public String toString() {
        int i = this.id;
        Uri uri = this.path;
        boolean z = this.isCheck;
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoCheck(id=");
        sb.append(i);
        sb.append(", path=");
        sb.append(uri);
        sb.append(", isCheck=");
        return ToStringHelper.closeValue(sb, z, ")");
    }
}
