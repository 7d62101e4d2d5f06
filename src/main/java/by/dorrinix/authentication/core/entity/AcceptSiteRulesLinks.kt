/*
 * Holds five optional link strings that Moshi maps to and from JSON.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptSiteRulesLinks(
	val rules: String?,
    val policy: String?,
    val personal: String?,
    val transfer: String?,
    val aftermath: String?,
)
