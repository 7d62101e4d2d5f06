/*
 * Maps between the wire price, an amount string plus currency, and AdvertPrice, whose amount is
 * parsed by parseMoney with the currency.
 */
package by.dorrinix.ab.repository.moshi.adapter

import by.dorrinix.ab.repository.model.AdvertPrice
import by.dorrinix.ab.repository.moshi.model.JsonPrice
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import money.parseMoney

class PriceAdapter {
    @FromJson
    fun fromJson(jsonPrice: JsonPrice): AdvertPrice {
        val currency = jsonPrice.currency
        return AdvertPrice(
            amount = parseMoney(jsonPrice.amount, currency),
            currency = currency,
        )
    }

    @ToJson
    fun toJson(price: AdvertPrice): JsonPrice =
        JsonPrice(
            amount = "${price.amount?.units},${price.amount?.subunits}",
            currency = price.currency ?: "",
        )
}
