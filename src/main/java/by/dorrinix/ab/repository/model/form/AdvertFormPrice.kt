/*
 * Holds an advert form's price: a required amount string and an optional currency.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormPrice(
        @Json(name = "amount") val amount: String,
        @Json(name = "currency") val currency: String?
)
