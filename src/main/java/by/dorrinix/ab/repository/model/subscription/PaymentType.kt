/*
 * Payment kinds, read from and written as the JSON strings "account" and "card".
 */
package by.dorrinix.ab.repository.model.subscription

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class PaymentType {
    @Json(name = "account")
    ACCOUNT,

    @Json(name = "card")
    CARD
}
