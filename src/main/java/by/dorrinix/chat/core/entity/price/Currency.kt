/*
 * Lists the five currencies a price may carry, each read from and written to JSON under its own
 * name.
 */
package by.dorrinix.chat.core.entity.price

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class Currency {
    @Json(name = "BYN") BYN,
    @Json(name = "BYR") BYR,
    @Json(name = "USD") USD,
    @Json(name = "EUR") EUR,
    @Json(name = "RUB") RUB
}
