/*
 * Carries a leasing bid's type, company, name and phone, all of them required non-null strings.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeasingBidModel(
    val type: String,
    val company: String,
    val name: String,
    val phone: String
)
