/*
 * Bundles rating figures for JSON via Moshi and for Android parcels: a details object, an average,
 * a count and a Reviews set, all optional. Each field goes into the parcel as a flag int, followed
 * by its value only when the flag is 1. The private constructor must therefore read the fields in
 * the same order that writeToParcel writes them.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsRatingStats(
        @Json(name = "stats") @JvmField val stats: ReviewsRatingStatsDetails?,
        @Json(name = "average") @JvmField val average: Float?,
        @Json(name = "count") @JvmField val count: Int?,
        @Json(name = "reviews") @JvmField val reviews: Reviews?
) : Parcelable {
    /**
     * The order is stats, average, count, reviews. For example, an average of 4.5 with the rest
     * null is stored as 0, 1, 4.5, 0, 0.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) ReviewsRatingStatsDetails.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) Reviews.CREATOR.createFromParcel(parcel) else null
    )


    /**
     * The nested objects write themselves through their own writeToParcel. average and count use
     * writeFloat and writeInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, flags)
        }
        if (average == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(average)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (reviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviews.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR. The companion named CREATOR serves as it, rebuilding an
     * instance through the private parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ReviewsRatingStats> {
        override fun createFromParcel(parcel: Parcel): ReviewsRatingStats {
            return ReviewsRatingStats(parcel)
        }

        override fun newArray(size: Int): Array<ReviewsRatingStats?> {
            return arrayOfNulls(size)
        }
    }
}
