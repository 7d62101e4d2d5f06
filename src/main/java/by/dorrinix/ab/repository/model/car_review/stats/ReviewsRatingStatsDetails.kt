/*
 * Holds per-key rating values and lists of pro and con entries read from JSON, and flattens them
 * into an Android Parcel. Moshi fills the three nullable fields from the keys "rating", "pros" and
 * "cons". writeToParcel writes rating, then pros, then cons, so anything reading the parcel must
 * consume them in that order.
 */
package by.dorrinix.ab.repository.model.car_review.stats

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.review.entity.ParcelableCreator

@JsonClass(generateAdapter = true)
data class ReviewsRatingStatsDetails(
    @Json(name = "rating") @JvmField val rating: Map<String, Float>?,
    @Json(name = "pros") @JvmField val positive: List<ReviewStatDictionary>?,
    @Json(name = "cons") @JvmField val negative: List<ReviewStatDictionary>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsRatingStatsDetails> = ParcelableCreator(9)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each part is written as a presence flag, followed by its size and entries when present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rating.size)
            // Each entry is written as its key string, then its float, in the map's iteration
            // order.
            rating.forEach {
                out.writeString(it.key)
                out.writeFloat(it.value)
            }
        }

        if (positive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(positive.size)
            positive.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (negative == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(negative.size)
            negative.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
