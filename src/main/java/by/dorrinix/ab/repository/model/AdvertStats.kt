/*
 * Carries an advert's optional view and bookmark statistics, read from JSON by the generated
 * adapter and written to a Parcel, where each nested object is preceded by a presence flag.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import advert.ModelParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertStats(
    @JvmField val views: AdvertViews?,
    val bookmarks: AdvertBookmarks?
): Parcelable
{
    override fun describeContents(): Int = 0

    // Writes views, then bookmarks, each as 0 for null or as 1 followed by the object, so the
    // creator has to read them back in that same order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (views == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            views.writeToParcel(out, flags)
        }
        if (bookmarks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bookmarks.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdvertStats> = ModelParcelCreator<AdvertStats>(8)
    }
}
