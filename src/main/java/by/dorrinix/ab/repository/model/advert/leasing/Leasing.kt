/*
 * Holds one leasing offer: an optional company name, info block and payment terms.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leasing (
    val company: String?,
    val info: LeasingInfo?,
    val payment: LeasingPayment?
)
