/*
 * Seller data implementing AdvertSeller without a contact name or unp. It uses the same JSON keys
 * and nullability as the matching AdvertFormSeller fields, with phones and call non-null.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import seller.AdvertSeller

@JsonClass(generateAdapter = true)
data class AdvertSellerIndividual(
        @Json(name = "name")
        override val name: String?,
        @Json(name = "phones")
        override val phones: List<String>,
        @Json(name = "call")
        override val phonePeriod: AdvertFormSellerPhonePeriod,
        @Json(name = "type")
        override val type: String?,
        @Json(name = "chat_preferred")
        override val chatPreferred: Boolean?
) : AdvertSeller
