/*
 * Holds a review's like and dislike counts. They are read from the JSON keys "like" and "dislike",
 * and passed between Android components as a Parcelable. Both counts are non-null Ints, so the
 * parcel holds exactly two ints with no null flags.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewMarks(
        @Json(name = "like") @JvmField val like: Int,
        @Json(name = "dislike") @JvmField val dislike: Int
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: like first, then dislike.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(like)
        parcel.writeInt(dislike)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewMarks> {
        override fun createFromParcel(parcel: Parcel): ReviewMarks {
            return ReviewMarks(parcel)
        }

        override fun newArray(size: Int): Array<ReviewMarks?> {
            return arrayOfNulls(size)
        }
    }
}
