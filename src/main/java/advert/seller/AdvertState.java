/*
 * Immutable parcelable record of an advert string, an AdvertStateCar, a description string and an
 * AdvertSellerState, any of which may be null. equals, hashCode and toString cover all four
 * fields. writeToParcel flattens them in declaration order. copy derives a new instance in which a
 * bit mask picks which fields come from the source.
 */
package advert.seller;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.options.TypedParcelCreator;

public final class AdvertState implements Parcelable {

    /**
     * Reading is delegated to a TypedParcelCreator built with 3. Whatever it reads must follow
     * writeToParcel's order exactly: a string, a flag and the car, a string, then a flag and the
     * seller.
     */
    public static final Parcelable.Creator<AdvertState> CREATOR = new TypedParcelCreator(3);

    public final String advert;

    public final AdvertStateCar car;

    public final String description;

    public final AdvertSellerState seller;

    public AdvertState(String advert, AdvertStateCar car, String description, AdvertSellerState seller) {
        this.advert = advert;
        this.car = car;
        this.description = description;
        this.seller = seller;
    }

    // A set bit in the mask keeps the source's value instead of the given one.
    public static AdvertState copy(AdvertState advertState, String advert, AdvertStateCar car, String description, AdvertSellerState seller, int i) {
        // Example: mask 5 (bits 1 and 4) keeps the source's advert and description and takes the
        // given car and seller.
        return new AdvertState((i & 1) != 0 ? advertState.advert : advert, (i & 2) != 0 ? advertState.car : car, (i & 4) != 0 ? advertState.description : description, (i & 8) != 0 ? advertState.seller : seller);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertState)) {
            return false;
        }
        AdvertState other = (AdvertState) o;
        if (!Intrinsics.areEqual(advert, other.advert)) {
            return false;
        }
        if (!Intrinsics.areEqual(car, other.car)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(seller, other.seller)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, which matches areEqual treating two nulls as equal, so equal
        // instances hash alike.
        int result = (advert == null ? 0 : advert.hashCode()) * 31;
        result = (result + (car == null ? 0 : car.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        return result + (seller != null ? seller.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AdvertState(advert=" + advert + ", car=" + car + ", description=" + description + ", seller=" + seller + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(advert);
        // The 0/1 int tells the reader whether a nested car follows. Strings need no flag because
        // writeString records null itself.
        if (car == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            car.writeToParcel(out, flags);
        }
        out.writeString(description);
        if (seller == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            seller.writeToParcel(out, flags);
        }
    }
}
