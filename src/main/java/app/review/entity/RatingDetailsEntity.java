/*
 * Holds rating details: a title, a car title, an optional overall rating and rating list, and
 * lists of advantages and limitations. It travels between Android components through a Parcel.
 * writeToParcel puts the fields into the parcel, and CREATOR reads them back through branch 0 of
 * ParcelableCreator in the same order, so the two must change together. equals, hashCode and
 * toString each cover all six fields.
 */
package app.review.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class RatingDetailsEntity implements Parcelable {
    /**
     * Code 0 picks the RatingDetailsEntity branch in both switches of ParcelableCreator. The raw
     * creator is assigned to the typed field without a check.
     */
    public static final Parcelable.Creator<RatingDetailsEntity> CREATOR = new ParcelableCreator(0);

    public final String title;

    public final String carTitle;

    /**
     * When null, this is written as a lone 0; otherwise it is written as 1 followed by the float.
     */
    public final Float rating;

    /**
     * Elements must be Serializable, since writeToParcel casts each one. A null list and an empty
     * one stay distinct in the parcel.
     */
    public final List ratings;

    public final List advantages;

    public final List limitations;

    /**
     * title and carTitle are both passed to Intrinsics.checkNotNullParameter here. The list fields are stored as given, and
     * rating and ratings may be null.
     */
    public RatingDetailsEntity(String title, String carTitle, Float rating, List ratings, List advantages, List limitations) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(carTitle, "carTitle");
        this.title = title;
        this.carTitle = carTitle;
        this.rating = rating;
        this.ratings = ratings;
        this.advantages = advantages;
        this.limitations = limitations;
    }

    @Override
    public final int describeContents() {
        // Returns 0, meaning no field holds a file descriptor.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingDetailsEntity)) {
            return false;
        }
        RatingDetailsEntity other = (RatingDetailsEntity) obj;
        // Intrinsics.areEqual compares without failing on null, so two null ratings or lists count
        // as equal.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.carTitle, other.carTitle) && Intrinsics.areEqual((Object) this.rating, other.rating) && Intrinsics.areEqual(this.ratings, other.ratings) && Intrinsics.areEqual(this.advantages, other.advantages) && Intrinsics.areEqual(this.limitations, other.limitations);
    }

    @Override
    public final int hashCode() {
        // hashCode starts from title.hashCode() * 31, which cannot fail because the constructor
        // rejects a null title, and passes it to addHash with carTitle and 31. Each nullable field
        // then adds 0 when null, and the running total is multiplied by 31 before the next field
        // is added.
        int titleHash = ToStringHelper.addHash(this.carTitle, this.title.hashCode() * 31, 31);
        Float rating = this.rating;
        int ratingHash = (titleHash + (rating == null ? 0 : rating.hashCode())) * 31;
        List ratings = this.ratings;
        int ratingsHash = (ratingHash + (ratings == null ? 0 : ratings.hashCode())) * 31;
        List advantages = this.advantages;
        int advantagesHash = (ratingsHash + (advantages == null ? 0 : advantages.hashCode())) * 31;
        List limitations = this.limitations;
        return advantagesHash + (limitations != null ? limitations.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingDetailsEntity(title=");
        sb.append(this.title);
        sb.append(", carTitle=");
        sb.append(this.carTitle);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", ratings=");
        sb.append(this.ratings);
        sb.append(", advantages=");
        sb.append(this.advantages);
        sb.append(", limitations=");
        sb.append(this.limitations);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match branch 0 of ParcelableCreator.read: title, carTitle, the
        // flagged rating, the flagged and counted ratings, then the two string lists.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.carTitle);
        Float rating = this.rating;
        if (rating == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(rating.floatValue());
        }
        List ratings = this.ratings;
        if (ratings == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // A list of [a, b] is written as 1, 2, a, b. A null list is just the lone 0 above.
            parcel.writeInt(ratings.size());
            Iterator iterator = ratings.iterator();
            while (iterator.hasNext()) {
                parcel.writeSerializable((Serializable) iterator.next());
            }
        }
        // With Android's Parcel, writeStringList records a null list, so the reader gets null back
        // rather than an empty list.
        parcel.writeStringList(this.advantages);
        parcel.writeStringList(this.limitations);
    }
}
