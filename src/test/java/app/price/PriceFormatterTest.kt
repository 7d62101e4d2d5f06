package app.price

import app.util.LocaleConstants
import java.text.DecimalFormatSymbols
import org.junit.Assert.assertEquals
import org.junit.Test

/** The prices an advert shows: thousands are grouped from 10000 on only. */
class PriceFormatterTest {
    private val separator = DecimalFormatSymbols.getInstance(LocaleConstants.RUSSIAN_BELARUS).groupingSeparator

    @Test
    fun groupsThousandsFromTenThousandOn() {
        assertEquals("9999", PriceFormatter.formatPrice(9999))
        assertEquals("10${separator}000", PriceFormatter.formatPrice(10000))
        assertEquals("1${separator}250${separator}000", PriceFormatter.formatPrice(1250000))
    }
}
