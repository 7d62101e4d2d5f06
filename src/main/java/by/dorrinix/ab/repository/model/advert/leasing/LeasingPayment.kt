/*
 * Holds leasing payment terms: an optional period count and optional monthly and advance prices.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeasingPayment (
    val period: Int?,
    val monthly: LeasingPrice?,
    val advance: LeasingPrice?
)
