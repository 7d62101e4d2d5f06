/*
 * Carries an optional bookmark count that Moshi fills from JSON and that can be sent through a
 * Parcel.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import ui.ObjectStringHelper

@JsonClass(generateAdapter = true)
class AdvertBookmarks (
    val count: Int?,
): Parcelable {
    /**
     * Reads a presence flag, then reads the count only if the flag is non-zero. A null count
     * writes just 0.
     */
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            ObjectStringHelper.writeFlaggedInt(parcel, 1, count)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvertBookmarks> {
        override fun createFromParcel(parcel: Parcel) = AdvertBookmarks(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AdvertBookmarks?>(size)
    }
}
