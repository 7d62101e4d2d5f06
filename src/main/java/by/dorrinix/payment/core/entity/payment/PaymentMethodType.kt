/*
 * Lists the payment method names found in JSON; @Keep preserves the constants Moshi resolves by
 * reflection, and with its standard enum adapter any other string fails decoding.
 */
package by.dorrinix.payment.core.entity.payment

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
public enum class PaymentMethodType {
    @Json(name = "card")
    CARD,

    @Json(name = "new_card")
    NEW_CARD,

    @Json(name = "erip")
    ERIP,

    @Json(name = "ipay")
    IPAY,

    @Json(name = "cashless")
    CASHLESS,

    @Json(name = "account")
    ACCOUNT
}
