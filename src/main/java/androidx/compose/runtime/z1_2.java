/*
 * Parcelable holder for one int. The constructor stores the value in an n3_2 record, and
 * writeToParcel reads that record through snapshots.v_2.t and writes its c field.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import advert.equipment.EntityParcelCreator;

public final class z1_2 extends o3_2 implements Parcelable {
    public static final Parcelable.Creator<z1_2> CREATOR = new EntityParcelCreator(15);

    public z1_2(int value) {
        a = new n3_2(value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(((n3_2) androidx.compose.runtime.snapshots.v_2.t(a, this)).c);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }
}
