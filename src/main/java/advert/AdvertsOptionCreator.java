package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.AdvertsOption;

import com.google.common.base.e_2;

public final class AdvertsOptionCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        e_2.l(parcel, "parcel");
        String readString = parcel.readString();
        // Replaced so that valueOf never receives null.
        if (readString == null) {
            readString = "";
        }
        return AdvertsOption.valueOf(readString);
    }

    public Object[] newArray(int i) {
        return new AdvertsOption[i];
    }
}
