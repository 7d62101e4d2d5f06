/*
 * Holds up to three CarReview entries, positive, negative and neutral, for JSON via Moshi and for
 * Android parcels. Each entry is optional. In the parcel, every slot is stored as a flag int,
 * followed by the review written by CarReview itself when the slot is present.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.ab.repository.model.car_review.CarReview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Reviews(
        @Json(name = "positive") @JvmField val positive: CarReview?,
        @Json(name = "negative") @JvmField val negative: CarReview?,
        @Json(name = "neutral") @JvmField val neutral: CarReview?
) : Parcelable {
    /**
     * Reads the three slots in the order positive, negative, neutral, each behind its flag. For
     * example, when only neutral is set, the parcel holds 0, 0, 1 and then the review.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) CarReview.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CarReview.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CarReview.CREATOR.createFromParcel(parcel) else null)

    /**
     * Each branch writes 0 for null, or writes 1 before delegating to CarReview.writeToParcel.
     * This matches the reads in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (positive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positive.writeToParcel(parcel, flags)
        }
        if (negative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negative.writeToParcel(parcel, flags)
        }
        if (neutral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            neutral.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
