/*
 * Converts between the JSON form of a price (JsonPrice) and ChatPrice, and Moshi uses it through
 * its @FromJson and @ToJson methods. On reading, the amount text is normalised, split into whole
 * units and cents by toRawPrice, and then rebuilt as a PriceValue for the currency. On writing,
 * the value is formatted back into a comma-separated string, or into whole units only for BYR. Any
 * input that is missing or cannot be read becomes a ChatPrice with both fields null rather than an
 * exception.
 */
package by.dorrinix.chat.core.moshi.adapter

import by.dorrinix.chat.core.entity.price.Currency
import by.dorrinix.chat.core.entity.price.JsonPrice
import pricing.ChatPrice
import pricing.PriceValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.price.PriceFormatter
import java.util.Locale

/**
 * Преобразует JSON объект, содержащий цену, в ChatPrice
 */
class ChatPriceAdapter {

    @FromJson
    fun fromJson(jsonPrice: JsonPrice): ChatPrice {
        // A missing amount or a missing currency gives an empty ChatPrice instead of a partial
        // one.
        val amount = jsonPrice.amount ?: return ChatPrice(null, null)
        val currency = jsonPrice.currency ?: return ChatPrice(null, null)

        // Преобразуем строку с ценой в целую часть и центы. Например,
        // 123,45 -> (123, 45)
        val price = amount
            .replace(',', '.')
            .replace("\\s+".toRegex(), "")
            .let { str ->
                try {
                    // toRawPrice returns null for text that is not a number or is negative, so
                    // requireNotNull throws and the catch below turns that case into an empty
                    // ChatPrice.
                    val parsedPrice = str.toRawPrice()
                    requireNotNull(parsedPrice) { "Parsed price is null" }
                } catch (e: Exception) {
                    return ChatPrice(null, null)
                }
            }

        // Преобразуем в минимальные часть валюты
        val multiplier = when (currency) {
            // Currencies that have cents use a multiplier of 100, while BYR has no minor unit and
            // uses 1.
            Currency.BYN, Currency.USD, Currency.RUB, Currency.EUR -> 100
            Currency.BYR -> 1
            else -> throw IllegalArgumentException(String.format("Currency %s is not supported.", currency))
        }.toLong()
        // For example, "12,5" becomes "12.5", which parses to (12, 50), giving 100*12+50 = 1250.
        // For BYR, "1500.75" parses to (1500, 75), but the cents are dropped, giving 1500.
        val priceInCents = multiplier * price.first + if (multiplier == 1L) 0L else price.second

        // Dividing and taking the remainder by the multiplier splits the total back into units and
        // cents: 1250 gives PriceValue(12, 50), and 1500 with a multiplier of 1 gives
        // PriceValue(1500, 0).
        return ChatPrice(
            value = PriceValue(priceInCents / multiplier, priceInCents % multiplier),
            currency = currency
        )
    }

    /**
     * Преобразует price в строку, отформатированную в соответствии с [currency]
     */
    @ToJson
    fun toJson(price: ChatPrice): JsonPrice {
        val currency = price.currency
        val value = price.value

        val priceString = when (currency) {
            Currency.BYN, Currency.USD, Currency.EUR, Currency.RUB -> {
                // A null value is written as zero, and a negative part is clamped to 0.
                val major = value?.major ?: 0L
                val minor = value?.minor ?: 0L
                val cents: Long = if (minor < 0) 0L else minor
                // For example, PriceValue(12, 5) becomes the formatted 12 followed by ",05",
                // because the cents are always padded to two digits.
                String.format(
                    "%s,%s",
                    PriceFormatter.formatPrice(if (major < 0) 0L else major),
                    String.format(Locale.US, "%02d", cents)
                )
            }
            // BYR writes only the whole units, and a null or negative value becomes 0.
            Currency.BYR -> PriceFormatter.formatPrice(if ((value?.major ?: 0L) < 0) 0L else (value?.major ?: 0L))
            else -> throw RuntimeException(
                String.format(
                    "Currency %s is not supported.",
                    currency?.name
                )
            )
        }

        return JsonPrice(priceString, currency)
    }

    /**
     * Парсит базовые целые и центы.
     *
     * @return пара, в которой первый элемент это базовые целые, а второй центы,
     * или null, если строку не удалось разобрать или цена отрицательная.
     */
    private fun String.toRawPrice(): Pair<Long, Long>? {
        return try {
            // A negative amount or text that is not a number throws here, and the catch at the end
            // turns that into null.
            require(this.toDouble() >= 0)

            val str = this
            var major: String
            var minor: String? = null

            // Only the first dot splits the string. Text before it becomes the units, and an empty
            // part, as in ".5", counts as 0.
            str.indexOf('.').let { dotIndex ->
                if (dotIndex in 0 until str.length) {
                    major = str.substring(0, dotIndex)
                    var rightFromSign = str.substring(dotIndex + 1)
                    // "x.5" means 50 cents, not 5, so a single digit after the dot is padded with
                    // a zero.
                    if (rightFromSign.length == 1) {
                        // одна цифра после точки означает десятки центов
                        rightFromSign += "0"
                    }
                    minor = rightFromSign
                } else {
                    major = str
                }
            }

            val majorValue = if (major.isNotEmpty()) major.toLong() else 0L
            val minorValue = minor?.takeIf { it.isNotEmpty() }?.toInt()?.toLong() ?: 0L
            return Pair(majorValue, minorValue)
        } catch (e: Exception) {
            null
        }
    }
}
