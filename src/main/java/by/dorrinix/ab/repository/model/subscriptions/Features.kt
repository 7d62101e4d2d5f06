/*
 * Holds a required list of features plus optional periods and legal information, both null by
 * default.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Features(
    val features: List<Feature>,
    val periods: List<Period>? = null,
    val legalInfo: LegalInfo? = null,
)
