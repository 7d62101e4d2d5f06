/*
 * Three location levels, from country to city, that can be written to a Parcel.
 */
package by.dorrinix.ab.repository.model

import advert.ModelParcelCreator
import android.os.Parcel
import android.os.Parcelable

enum class AdvertsOptionLocationArea: Parcelable {
    COUNTRY,
    REGION,
    CITY;

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name, so reordering the constants does not change what goes into the
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdvertsOptionLocationArea> = ModelParcelCreator<AdvertsOptionLocationArea>(13)
    }
}
