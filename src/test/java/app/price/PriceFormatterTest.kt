/*
 * Checks that PriceFormatter.formatPrice groups digits with the Russian-Belarus locale's
 * separator, and that PluralFormatter puts a count formatted by NumberFormatter into the plural
 * label it picks. The separator comes from DecimalFormatSymbols and is not written out, so the
 * expected strings hold whichever grouping character the JVM's locale data supplies.
 */
package app.price

import app.util.LocaleConstants
import app.util.PluralFormatter
import by.dorrinix.advert.R
import format.NumberFormatter
import java.text.DecimalFormatSymbols
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The prices an advert shows: thousands are grouped from 10000 on only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceFormatterTest {
    private val separator = DecimalFormatSymbols.getInstance(LocaleConstants.RUSSIAN_BELARUS).groupingSeparator

    @Test
    fun groupsThousandsFromTenThousandOn() {
        // 9999 stays four plain digits and 10000 is the first value grouped, giving 10, separator,
        // 000; 1250000 gets two separators.
        assertEquals("9999", PriceFormatter.formatPrice(9999))
        assertEquals("10${separator}000", PriceFormatter.formatPrice(10000))
        assertEquals("1${separator}250${separator}000", PriceFormatter.formatPrice(1250000))
    }

    @Test
    fun pluralTextShowsTheGroupedCountItIsGiven() {
        fun adverts(count: Int) = PluralFormatter.formatPlural(RuntimeEnvironment.getApplication(), count, R.string.label_adverts_one,
            R.string.label_adverts_two, R.string.label_adverts_five, R.string.label_adverts_zero, NumberFormatter.formatInteger(count))
        // 10001 and 12345 take different plural forms, singular and plural, yet both counts are
        // over 10000, so the label carries the grouped count it was given.
        assertEquals("${NumberFormatter.formatInteger(10001)} advert", adverts(10001))
        assertEquals("${NumberFormatter.formatInteger(12345)} adverts", adverts(12345))
    }
}
