/*
 * Holds a price as it appears in JSON: the amount as text and its currency, both optional.
 */
package by.dorrinix.chat.core.entity.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPrice(
    @Json(name = "amount") val amount: String?,
    @Json(name = "currency") val currency: Currency?,
)
