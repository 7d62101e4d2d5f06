/*
 * Parcelable base for the option types. Its own writeToParcel writes only the int 1, and each
 * subclass below overrides it with its own field layout.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;

public class BaseOption implements Parcelable {
    public static final Parcelable.Creator<BaseOption> CREATOR = new ParcelableCreator(24);

    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
