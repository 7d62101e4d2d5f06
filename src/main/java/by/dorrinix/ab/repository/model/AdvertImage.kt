/*
 * Holds the URLs for one advert image, the original plus several fixed sizes. It supports JSON
 * through a generated adapter and Android Parcels. The parcel form is eight strings in declaration
 * order with no presence flags, because writeString records null itself.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertImage(
    val original: String?,
    val px80Url: String?,
    val px100Url: String?,
    val px800Url: String?,
    val px256Url: String?,
    val px380Url: String?,
    val px600Url: String?,
    val px1900Url: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the positional reads in createFromParcel. Note that px800Url
     * comes fourth, between px100Url and px256Url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(px80Url)
        parcel.writeString(px100Url)
        parcel.writeString(px800Url)
        parcel.writeString(px256Url)
        parcel.writeString(px380Url)
        parcel.writeString(px600Url)
        parcel.writeString(px1900Url)
    }

    companion object CREATOR : Parcelable.Creator<AdvertImage> {
        override fun createFromParcel(parcel: Parcel): AdvertImage {
            // Each readString() fills the next constructor parameter, so the fourth string read
            // becomes px800Url.
            return AdvertImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        }

        override fun newArray(size: Int): Array<AdvertImage?> {
            return arrayOfNulls(size)
        }
    }
}
