/*
 * Parcelable price whose amount and currency may both be null. Parcelize generates the parcel
 * code, and Moshi generates AdvertPriceJsonAdapter.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import advert.AdvertPriceAmount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdvertPrice(
    @Json(name = "amount")
    @JvmField val amount: AdvertPriceAmount?,
    @Json(name = "currency")
    val currency: String?
) : Parcelable
