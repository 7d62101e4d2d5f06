/*
 * Converts AdvertFormPrice to and from a JSON object with the keys amount and currency, using
 * Moshi String adapters for each value. fromJson reads the keys into local variables in any order
 * and builds the price only after the object ends. A missing or null amount fails, while currency
 * may be absent or null. toJson writes both keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormPriceJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdvertFormPrice>() {
    /**
     * The branch numbers in fromJson are indexes into this list, so reordering the keys here means
     * renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    override fun fromJson(reader: JsonReader): AdvertFormPrice? {
        var amount: String? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "amount", "amount", reader)
                }
                1 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped; e.g. {"amount":"5","id":7} yields amount 5
                    // and currency null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertFormPrice(amount = amount ?: throw JsonErrors.missingProperty("amount",
                "amount", reader), currency = currency)
    }

    override fun toJson(writer: JsonWriter, value: AdvertFormPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertFormPrice)"
}
