/*
 * Holds a price with an optional amount, an optional default currency and a required map of
 * AdvertPrice values read from the JSON key "converted". The Parcel code is written by hand.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcel
import android.os.Parcelable
import advert.AdvertPricesCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertPrices(
    @Json(name = "amount")
    @JvmField val amount: String?,
    @Json(name = "currency")
    @JvmField val defaultCurrency: String?,
    @Json(name = "converted")
    @JvmField val prices: Map<String, AdvertPrice>
) : Parcelable {
    /**
     * The fields are written in this order, and AdvertPricesCreator must read them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(defaultCurrency)
        parcel.writeMap(prices)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = AdvertPricesCreator()
    }
}
