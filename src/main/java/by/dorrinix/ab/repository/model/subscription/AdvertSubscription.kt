/*
 * One subscription as read from JSON and parsed by AdvertSubscriptionJsonAdapter. Only id is
 * required; every other field is nullable, and nextBillAt and paymentMethod map to the keys
 * next_bill_at and payment_method.
 */
package by.dorrinix.ab.repository.model.subscription

import by.dorrinix.ab.repository.moshi.model.JsonPrice
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AdvertSubscription(
    val id: Long,
    val entity: AdvertSubscriptionInfo?,
    val feature: SubscriptionFeature?,
    val cost: JsonPrice?,
    val period: AdvertSubscriptionPeriod?,
    val status: SubscriptionStatus?,
    val recurrent: Boolean?,
    @Json(name = "next_bill_at") val nextBillAt: Date?,
    @Json(name = "payment_method") val paymentMethod: SubscriptionPaymentMethod?,
    val permissions: AdvertSubscriptionPermissions?
)
