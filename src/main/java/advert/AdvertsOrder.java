/*
 * Holds a nullable sort field name and direction as a Parcelable value with value equality. Both
 * strings are written in field-then-direction order and read back through CREATOR.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import ui.ObjectStringHelper;

public final class AdvertsOrder implements Parcelable {
    public final String field;
    public final String direction;

    public AdvertsOrder(@Nullable String field, @Nullable String direction) {
        this.field = field;
        this.direction = direction;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdvertsOrder)) return false;
        AdvertsOrder other = (AdvertsOrder) o;
        if (!Intrinsics.areEqual(this.field, other.field)) return false;
        if (!Intrinsics.areEqual(this.direction, other.direction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination with 0 for a null string, consistent with equals.
        int result = (field == null ? 0 : field.hashCode()) * 31;
        return result + (direction != null ? direction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ObjectStringHelper.appendAndBuild(
                new StringBuilder("AdvertsOrder(field=").append(field).append(", direction="), direction, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeString accepts null, so both nullable strings are written without presence flags,
        // and the reader must take field before direction.
        out.writeString(field);
        out.writeString(direction);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<AdvertsOrder> CREATOR = new ModelParcelCreator(17);

}
