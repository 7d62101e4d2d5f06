/*
 * Rebuilds an AdvertPrices from a parcel by reading two strings and then a map, passing all three
 * to the AdvertPrices constructor in that order. The read order must match the order in which the
 * parcel was written.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.ab.repository.model.AdvertPrices;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertPricesCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        // AdvertPrice's class loader is handed to readMap so it can resolve the classes of the
        // map's parcelled values.
        ClassLoader classLoader = AdvertPrice.class.getClassLoader();
        HashMap hashMap = new HashMap();
        parcel.readMap(hashMap, classLoader);
        return new AdvertPrices(firstString, secondString, hashMap);
    }

    /**
     * Supplies a typed array of the requested size, as Parcelable.Creator requires for parcelling
     * arrays.
     */
    public Object[] newArray(int i) {
        return new AdvertPrices[i];
    }
}
