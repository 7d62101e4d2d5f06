/*
 * Parcelable, JSON-mapped holder for a single ReviewsRatingStats taken from the "model-rating"
 * key.
 */
package by.dorrinix.ab.repository.model.car_review

import android.os.Parcel
import android.os.Parcelable
import advert.ModelParcelCreator
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelCarRating(@Json(name = "model-rating") @JvmField val rating: ReviewsRatingStats) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes only the stats' own data, with nothing for the wrapper, so CREATOR must read back
        // exactly that layout.
        rating.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<ModelCarRating>(29)
    }
}
