/*
 * Seller details implementing AdvertSeller, where phones and the call period are required and the
 * other fields may be null. The JSON keys differ from the property names: unp maps to legalNumber
 * and call maps to phonePeriod.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import seller.AdvertSeller

@JsonClass(generateAdapter = true)
data class AdvertFormSeller(
        @Json(name = "contact_name")
        val contactName: String?,
        @Json(name = "unp")
        val legalNumber: String?,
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
