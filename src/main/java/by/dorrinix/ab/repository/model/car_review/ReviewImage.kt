/*
 * Holds nine nullable strings for an image, "original" plus eight variants under JSON keys such as
 * "296x224", and can be written to a Parcel.
 */
package by.dorrinix.ab.repository.model.car_review

import android.os.Parcel
import android.os.Parcelable
import app.review.entity.ParcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReviewImage(
        @JvmField val original: String?,
        @Json(name = "296x224") val size296x224: String?,
        @Json(name = "288x216") val size288x216: String?,
        @Json(name = "946x588") @JvmField val size946x588: String?,
        @Json(name = "116x72") val size116x72: String?,
        @Json(name = "424x320") val size424x320: String?,
        @Json(name = "256x192") val size256x192: String?,
        @Json(name = "172x132") val size172x132: String?,
        @Json(name = "96x72") val size96x72: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes all nine strings in declaration order, nulls included; the creator behind CREATOR
     * must read them back in this same order or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(original)
        dest.writeString(size296x224)
        dest.writeString(size288x216)
        dest.writeString(size946x588)
        dest.writeString(size116x72)
        dest.writeString(size424x320)
        dest.writeString(size256x192)
        dest.writeString(size172x132)
        dest.writeString(size96x72)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewImage> = ParcelableCreator(1)
    }
}
