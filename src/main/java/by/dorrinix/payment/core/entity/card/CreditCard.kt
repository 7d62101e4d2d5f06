/*
 * Holds one saved card as read from JSON. Only id is required, and every other field may be absent
 * or null.
 */
package by.dorrinix.payment.core.entity.card

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCard(
    val id: String,
    val brand: String?,
    val subBrand: String?,
    val type: Type?,
    val product: String?,
    val first1: String?,
    val last4: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val isExpired: Boolean?,
    val verificationValueRequired: Boolean?,
    val isLastUsed: Boolean?
) {
    @Keep
    enum class Type {
        @Json(name = "regular")
        REGULAR,

        @Json(name = "halva")
        HALVA,

        @Json(name = "cobrand")
        COBRAND
    }
}
