/*
 * Pairs an optional type string with optional nested links.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptSiteRulesMeta(
    val type: String?,
    val links: AcceptSiteRulesLinks?,
)
