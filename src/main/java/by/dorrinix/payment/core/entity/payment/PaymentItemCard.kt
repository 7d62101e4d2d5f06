/*
 * Models a card payment option decoded from JSON, all properties nullable so missing keys yield
 * null; for PaymentDetails it returns the card under "fields" as payload, the title as currency
 * and the preferred flag as enabled.
 */
package by.dorrinix.payment.core.entity.payment

import by.dorrinix.payment.core.entity.card.CreditCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentItemCard(

    @Json(name = "name")
    override val name: PaymentMethodType?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "is_preferred")
    val isPreferred: Boolean?,

    @Json(name = "fields")
    val info: CreditCard?,

    @Json(name = "limits")
    override val limits: Limits?
) : PaymentDetails() {
    override fun getPayload(): CreditCard? = info
    override fun getCurrency(): String? = title
    override fun isEnabled(): Boolean? = isPreferred
}
