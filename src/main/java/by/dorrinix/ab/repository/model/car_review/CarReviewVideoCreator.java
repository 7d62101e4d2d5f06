/*
 * Rebuilds CarReviewVideo objects from a Parcel and makes typed arrays for the Parcelable
 * framework.
 */
package by.dorrinix.ab.repository.model.car_review;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

    public final class CarReviewVideoCreator implements Parcelable.Creator<CarReviewVideo> {
        @Override
        public final CarReviewVideo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            int readInt = parcel.readInt();
            // A zero flag means no type was written and gives null; otherwise the next string must
            // be an exact VideoType constant name, or valueOf throws.
            Object readString = readInt == 0 ? null : CarReviewVideo.VideoType.valueOf(parcel.readString());
            return new CarReviewVideo(string, (CarReviewVideo.VideoType) readString);
        }

        @Override
        public final CarReviewVideo[] newArray(int i) {
            return new CarReviewVideo[i];
        }
    }
