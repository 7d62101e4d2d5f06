/*
 * Describes a price range with optional bounds and a currency, all defaulting to null, read from
 * JSON and written to a Parcel.
 */
package by.dorrinix.ab.repository.model

import advert.ModelParcelCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertsOptionPrice(
    @JvmField val from: Double? = null,
    @JvmField val till: Double? = null,
    @JvmField val currency: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each bound gets a 0/1 presence flag before its double, so from = 1000.0 and till = null
     * write 1, 1000.0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (from == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(from)
        }
        if (till == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(till)
        }
        // The currency needs no flag, since Parcel.writeString accepts null.
        out.writeString(currency)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdvertsOptionPrice> = ModelParcelCreator<AdvertsOptionPrice>(14)
    }
}
