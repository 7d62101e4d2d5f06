package money

import advert.AdvertPriceAmount
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads a price amount as the backend sends it ("9800", "9800.50" or "9800,50") into whole units
 * and subunits of the currency. A missing or empty amount is zero.
 */
fun parseMoney(amount: String?, currency: String?): AdvertPriceAmount {
    if (amount.isNullOrBlank()) {
        return AdvertPriceAmount(0L, 0L)
    }
    val value = BigDecimal(amount.trim().replace(',', '.'))
    val units = value.setScale(0, RoundingMode.DOWN)
    // BYR has no subunits; the other currencies have a hundred.
    val digits = if (currency == "BYR") 0 else 2
    val subunits = value.subtract(units).movePointRight(digits).setScale(0, RoundingMode.HALF_UP).toLong()
    return AdvertPriceAmount(units.toLong(), subunits)
}
