/*
 * Holds an account balance decoded from JSON; the price may be absent.
 */
package by.dorrinix.payment.core.entity.account

import by.dorrinix.payment.core.entity.payment.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalancePayload(
    val balance: Price?
)
