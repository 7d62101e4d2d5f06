/*
 * Holds optional display details of a leasing offer: image, link, unp and message strings.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeasingInfo (
    val image: String?,
    val link: String?,
    val unp: String?,
    val message: String?
)
