/*
 * Reads and writes JsonPrice objects one field at a time through Moshi's streaming reader and
 * writer. Keys are matched against a fixed options table, and each value is handed to a nullable
 * adapter that is fetched once from the Moshi instance when the adapter is built. A missing key
 * leaves its field null rather than failing.
 */
package by.dorrinix.chat.core.entity.price

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JsonPriceJsonAdapter(moshi: Moshi) : JsonAdapter<JsonPrice>() {
    /**
     * The order here sets the indexes that selectName returns: 0 is amount and 1 is currency, as
     * the when branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amount")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
        emptySet(), "currency")

    override fun fromJson(reader: JsonReader): JsonPrice {
        var amount: String? = null
        var currency: Currency? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> currency = nullableCurrencyAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields in
                    // the payload are ignored instead of breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JsonPrice(
            amount = amount,
            currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonPrice?) {
        // Only a non-null JsonPrice can be written; a caller with a nullable value has to wrap
        // this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written every time, in the same order as the options table, whatever their
        // values are.
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        nullableCurrencyAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("JsonPrice").append(')')
    }
}
