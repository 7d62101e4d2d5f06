/*
 * Holds an advert's country, region and city as AdvertLocationSite values, mapped from JSON by
 * Moshi and passed between Android components as a Parcelable.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import advert.ModelParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertLocation(
        @JvmField val country: AdvertLocationSite,
        @JvmField val region: AdvertLocationSite,
        @JvmField val city: AdvertLocationSite
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three sites in the order country, region, city by delegating to each, so the
     * reading side must consume them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        country.writeToParcel(out, flags)
        region.writeToParcel(out, flags)
        city.writeToParcel(out, flags)
    }

    companion object {
        @JvmField @Suppress("unused", "UNCHECKED_CAST")
        val CREATOR = ModelParcelCreator<AdvertLocation>(0) as Parcelable.Creator<AdvertLocation>
    }
}
