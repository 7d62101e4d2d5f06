/*
 * Wraps a single nullable vin string read from JSON.
 */
package by.dorrinix.ab.repository.model.advert

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertVin(val vin: String?)
