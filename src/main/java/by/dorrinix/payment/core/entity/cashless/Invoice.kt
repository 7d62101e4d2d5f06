/*
 * Holds one invoice decoded by a Moshi-generated adapter; every field is nullable, so a missing
 * JSON key gives null instead of a parse failure.
 */
package by.dorrinix.payment.core.entity.cashless

import by.dorrinix.payment.core.entity.payment.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Invoice(

    @Json(name = "number")
    val number: String?,

    @Json(name = "cost")
    val cost: Price?,

    @Json(name = "created_at")
    val createdAt: Date?,

    @Json(name = "download_url")
    val downloadUrl: String?

)
