/*
 * Holds an advert's view counts for today and in total, each optional, read from JSON and written
 * to a Parcel.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import advert.ModelParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertViews(
    @JvmField val today: Int?,
    @JvmField val total: Int?
): Parcelable
{
    // Each count is written as a 0 flag for null, or as 1 followed by the value, so today = 5 and
    // total = null give 1, 5, 0.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (today == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(today)
        }
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(total)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdvertViews> = ModelParcelCreator<AdvertViews>(10)
    }
}
