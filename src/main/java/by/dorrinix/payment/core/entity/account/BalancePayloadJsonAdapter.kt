/*
 * Converts BalancePayload to and from a JSON object with a single "balance" key. The Price value
 * is handed to the adapter that Moshi supplies for Price.
 */
package by.dorrinix.payment.core.entity.account

import by.dorrinix.payment.core.entity.payment.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BalancePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BalancePayload>() {
    /**
     * selectName returns index 0 for "balance" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance")
    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "balance")

    override fun toString(): String = "GeneratedJsonAdapter(BalancePayload)"

    /**
     * A missing or null "balance" leaves the field null. Unknown keys are skipped with their
     * values, and if "balance" appears twice the last value wins.
     */
    override fun fromJson(reader: JsonReader): BalancePayload {
        var balance: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> balance = nullablePriceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BalancePayload(
            balance,
        )
    }

    /**
     * Rejects a null value outright and always writes the "balance" key, even when the balance is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: BalancePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullablePriceAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
