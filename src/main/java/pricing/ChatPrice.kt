package pricing

import android.os.Parcelable
import by.dorrinix.chat.core.entity.price.Currency
import kotlinx.parcelize.Parcelize

/**
 * The price of a chat's object. Both parts are null when the price could not be read.
 */
@Parcelize
data class ChatPrice(
    val value: PriceValue?,
    val currency: Currency?,
) : Parcelable
