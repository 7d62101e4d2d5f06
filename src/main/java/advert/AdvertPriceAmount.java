/*
 * An immutable money amount held as whole units plus subunits, which can be written to an Android
 * Parcel. Equality and hashing use both longs, and the text form shows both. writeToParcel writes
 * units first and then subunits, so whatever reads the parcel must take the two longs back in that
 * order.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertPriceAmount implements Parcelable {
    public static final Parcelable.Creator<AdvertPriceAmount> CREATOR = new ModelParcelCreator(4);
    public final long subunits;
    public final long units;

    public AdvertPriceAmount(long units, long subunits) {
        this.units = units;
        this.subunits = subunits;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertPriceAmount)) {
            return false;
        }
        AdvertPriceAmount advertPriceAmount = (AdvertPriceAmount) obj;
        if (this.units != advertPriceAmount.units) {
            return false;
        }
        if (this.subunits != advertPriceAmount.subunits) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long units = this.units;
        long subunits = this.subunits;
        // Each long is folded to an int by XORing its high and low halves, and the results are
        // combined as 31 * h(units) + h(subunits); for example, units=5 and subunits=0 give 155.
        return (((int) (units ^ (units >>> 32))) * 31) + ((int) ((subunits >>> 32) ^ subunits));
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdvertPriceAmount(units=");
        stringBuilder.append(this.units);
        stringBuilder.append(", subunits=");
        stringBuilder.append(this.subunits);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.units);
        parcel.writeLong(this.subunits);
    }
}
