/*
 * Models a payment option whose name, title, description and preferred flag are required, so
 * Moshi's generated adapter fails on a missing or null one, while "fields" is kept as untyped JSON
 * such as maps, lists, strings, numbers or booleans.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentItemDefault(

    @Json(name = "name")
    override val name: PaymentMethodType,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "is_preferred")
    val isPreferred: Boolean,

    @Json(name = "fields")
    val info: Any?,

    @Json(name = "limits")
    override val limits: Limits?
) : PaymentDetails() {
    override fun getPayload(): Any? = info
    override fun getCurrency(): String = title
    override fun isEnabled(): Boolean = isPreferred
}
