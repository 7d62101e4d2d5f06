/*
 * Three required flags of an advert form: customs clearance, exchange, and whether VAT is included
 * (held as nds).
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormTerms(
        @Json(name = "customs_clearance")
        val clearanceAvailable: Boolean,
        @Json(name = "exchange")
        val exchangeAvailable: Boolean,
        @Json(name = "include_vat")
        val nds: Boolean

)
