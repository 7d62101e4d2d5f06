/*
 * Models an account payment option decoded from JSON, where every property is nullable so absent
 * keys become null. It fills the PaymentDetails contract by exposing the balance under "fields" as
 * payload, the title as currency and the preferred flag as enabled.
 */
package by.dorrinix.payment.core.entity.payment

import by.dorrinix.payment.core.entity.account.OnlinerAccountBalance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentItemAccount(

    @Json(name = "name")
    override val name: PaymentMethodType?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "is_preferred")
    val isPreferred: Boolean?,

    @Json(name = "fields")
    val info: OnlinerAccountBalance?,

    @Json(name = "limits")
    override val limits: Limits?
) : PaymentDetails() {
    override fun getPayload(): OnlinerAccountBalance? = info
    override fun getCurrency(): String? = title
    override fun isEnabled(): Boolean? = isPreferred
}
