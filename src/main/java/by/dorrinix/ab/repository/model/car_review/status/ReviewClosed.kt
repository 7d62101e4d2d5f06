/*
 * Holds the id of a closed review and serves as a Moshi JSON model and as a Parcelable. Writing it
 * to a Parcel stores only that id, as a single int.
 */
package by.dorrinix.ab.repository.model.car_review.status

import android.os.Parcel
import android.os.Parcelable
import app.review.entity.ParcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewClosed(
    @Json(name = "id")
    val id: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator<ReviewClosed>(10)
    }
}
