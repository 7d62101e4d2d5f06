/*
 * A seller's call period as two required strings, from and till; in JSON, till is named "to".
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormSellerPhonePeriod(
        @Json(name = "from") val from: String,
        @Json(name = "to") val till: String
)
