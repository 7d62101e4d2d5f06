/*
 * Optional address, bic and iban strings, each defaulting to null.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalInfo(
    val address: String? = null,
    val bic: String? = null,
    val iban: String? = null,
)
