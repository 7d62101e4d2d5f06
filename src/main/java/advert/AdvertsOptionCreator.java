/*
 * Restores an AdvertsOption by looking up the name read from the parcel with
 * AdvertsOption.valueOf.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.AdvertsOption;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsOptionCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        if (readString == null) {
            // A null string read from the parcel is replaced by "" so that valueOf always gets a
            // non-null name.
            readString = "";
        }
        return AdvertsOption.valueOf(readString);
    }

    public Object[] newArray(int i) {
        return new AdvertsOption[i];
    }
}
