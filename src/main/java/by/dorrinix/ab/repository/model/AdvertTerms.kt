/*
 * Holds three yes/no terms of an advert, mapped to the JSON keys exchange, customs_clearance and
 * include_vat, and written to a Parcel as ints.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import advert.ModelParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertTerms(
    @Json(name = "exchange") @JvmField val availableExchange: Boolean,
    @Json(name = "customs_clearance") @JvmField val hasCustomsClearance: Boolean,
    @Json(name = "include_vat") @JvmField val includeVat: Boolean
): Parcelable
{
    override fun describeContents(): Int = 0

    // Each Boolean becomes 1 or 0 in declaration order, so exchange true, customs false and VAT
    // true are written as 1, 0, 1.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (availableExchange) 1 else 0)
        out.writeInt(if (hasCustomsClearance) 1 else 0)
        out.writeInt(if (includeVat) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdvertTerms> = ModelParcelCreator<AdvertTerms>(9)
    }
}
