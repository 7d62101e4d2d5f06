/*
 * Carries an id, a title, and positive and negative counts, all of them optional, for JSON via
 * Moshi and for Android parcels. The nullable Ints go into the parcel behind a presence flag. The
 * Strings are written directly, because Parcel.writeString accepts null.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewStatDictionary(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "positive") val positive: Int?,
        @Json(name = "negative") val negative: Int?
) : Parcelable {
    /**
     * Each count is read as a flag int and then, only when the flag is non-zero, a value int. For
     * example, positive null and negative 5 are stored as 0, 1, 5 after the two strings.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null)

    /**
     * The order must stay id, title, positive, negative, to match the reads in the private
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        if (positive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positive)
        }

        if (negative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(negative)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewStatDictionary> {
        override fun createFromParcel(parcel: Parcel): ReviewStatDictionary {
            return ReviewStatDictionary(parcel)
        }

        override fun newArray(size: Int): Array<ReviewStatDictionary?> {
            return arrayOfNulls(size)
        }
    }
}
