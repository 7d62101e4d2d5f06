/*
 * A location filter option made of three optional dictionary entries: country, region and city.
 * Equality, hashing and the text form cover all three. The static copy keeps source values for the
 * set mask bits, and the two-dictionary constructor nulls the fields whose bits are set.
 * writeToParcel writes country, region and city in that order, each as a presence flag followed by
 * its contents when present.
 */
package advert;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsOptionLocation implements Parcelable {
    public static final Parcelable.Creator<AdvertsOptionLocation> CREATOR = new ModelParcelCreator(12);
    public final Dictionary city;
    public final Dictionary country;
    public final Dictionary region;

    public AdvertsOptionLocation(Dictionary country, Dictionary region, Dictionary city) {
        this.country = country;
        this.region = region;
        this.city = city;
    }

    // Each set bit of the mask keeps the value from the source instead of the given one
    public static AdvertsOptionLocation copy(AdvertsOptionLocation advertsOptionLocation, Dictionary country, Dictionary region, Dictionary city, int i) {
        // For example, i=3 keeps the source's country and region and takes the given city as is.
        if ((i & 1) != 0) {
            country = advertsOptionLocation.country;
        }
        if ((i & 2) != 0) {
            region = advertsOptionLocation.region;
        }
        if ((i & 4) != 0) {
            city = advertsOptionLocation.city;
        }
        return new AdvertsOptionLocation(country, region, city);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdvertsOptionLocation)) {
            return false;
        }
        AdvertsOptionLocation advertsOptionLocation = (AdvertsOptionLocation) obj;
        if (!Intrinsics.areEqual(this.country, advertsOptionLocation.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, advertsOptionLocation.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, advertsOptionLocation.city)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Dictionary country = this.country;
        int i = 0;
        // Combined as (h(country) * 31 + h(region)) * 31 + h(city), where a null field counts as
        // 0; if all three are null the result is 0.
        int hashCode = (country == null ? 0 : country.hashCode()) * 31;
        Dictionary region = this.region;
        hashCode = (hashCode + (region == null ? 0 : region.hashCode())) * 31;
        Dictionary city = this.city;
        if (city != null) {
            i = city.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AdvertsOptionLocation(country=");
        stringBuilder.append(this.country);
        stringBuilder.append(", region=");
        stringBuilder.append(this.region);
        stringBuilder.append(", city=");
        stringBuilder.append(this.city);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * For each field, a 0 flag is written for null, or a 1 flag followed by the dictionary's own
     * parcel data; a reader must follow the country, region, city order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Dictionary dictionary = this.country;
        if (dictionary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dictionary.writeToParcel(parcel, i);
        }
        dictionary = this.region;
        if (dictionary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dictionary.writeToParcel(parcel, i);
        }
        dictionary = this.city;
        if (dictionary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            dictionary.writeToParcel(parcel, i);
        }
    }

    // Each set bit of the mask replaces the matching argument with null; the city is always null
    public AdvertsOptionLocation(Dictionary country, Dictionary region, int i) {
        // For example, i=1 gives a null country, keeps the given region and leaves city null.
        this((i & 1) != 0 ? null : country, (i & 2) != 0 ? null : region, null);
    }
}
