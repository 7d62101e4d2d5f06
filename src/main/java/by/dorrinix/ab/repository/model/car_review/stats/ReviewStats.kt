/*
 * Groups a review's views, marks and comments for JSON via Moshi and for Android parcels. Only
 * views is optional. ReviewStats is a plain class, not a data class, so equals compares identity
 * rather than field values.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import by.dorrinix.ab.repository.model.AdvertViews
import by.dorrinix.ab.repository.model.ReviewComments
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReviewStats(
        @Json(name = "views") @JvmField val views: AdvertViews?,
        @Json(name = "marks") @JvmField val marks: ReviewMarks,
        @Json(name = "comments") @JvmField val comments: ReviewComments
) : Parcelable {
    /**
     * Mirrors writeToParcel. It reads a flag int, then views if the flag is non-zero, then marks,
     * then comments, each through its own creator. Changing the write order would break the
     * reading of parcels.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) AdvertViews.CREATOR.createFromParcel(parcel) else null,
            ReviewMarks.CREATOR.createFromParcel(parcel),
            parcelableCreator<ReviewComments>().createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (views == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            views.writeToParcel(parcel, flags)
        }
        // marks and comments are non-null and get no flag, so they are written directly after the
        // views block.
        marks.writeToParcel(parcel, flags)
        comments.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewStats> {
        override fun createFromParcel(parcel: Parcel): ReviewStats {
            return ReviewStats(parcel)
        }

        override fun newArray(size: Int): Array<ReviewStats?> {
            return arrayOfNulls(size)
        }
    }
}
