/*
 * Describes a payment by project, type and optional id; Moshi reads and writes the enums by the
 * lowercase names on their constants, so "sm" maps to SERVICES.
 */
package by.dorrinix.payment.core.entity.payment

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentEntity(
    val project: PaymentProject,
    val type: PaymentType,
    val id: String?,
) {

    @Keep
    enum class PaymentProject {
        @Json(name = "subscriptions")
        SUBSCRIPTIONS,

        @Json(name = "sm")
        SERVICES
    }

    @Keep
    enum class PaymentType {
        @Json(name = "order")
        ORDER
    }
}
