/*
 * A price as two required strings, amount and currency, for Moshi JSON.
 */
package by.dorrinix.ab.repository.moshi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrice(
    val amount: String,
    val currency: String
)
