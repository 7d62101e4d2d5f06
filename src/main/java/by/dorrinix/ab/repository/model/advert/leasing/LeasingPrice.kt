/*
 * Holds a price as a required amount string and a required currency string.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeasingPrice (
    val amount: String,
    val currency: String
)
