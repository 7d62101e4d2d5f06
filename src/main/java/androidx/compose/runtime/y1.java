/*
 * Parcelable holder for one float. The constructor stores the value in an l3_2 record, and
 * writeToParcel reads that record through snapshots.v_2.t and writes its c field.
 */
package androidx.compose.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import advert.equipment.EntityParcelCreator;

public final class y1 extends m3_2 implements Parcelable {
    public static final Parcelable.Creator<y1> CREATOR = new EntityParcelCreator(14);

    public y1(float value) {
        a = new l3_2(value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeFloat(((l3_2) androidx.compose.runtime.snapshots.v_2.t(a, this)).c);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }
}
