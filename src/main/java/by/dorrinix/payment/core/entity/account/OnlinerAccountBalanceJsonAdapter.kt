/*
 * Converts OnlinerAccountBalance to and from a JSON object with one "balance" key. The Price value
 * is read and written by the Price adapter obtained from Moshi.
 */
package by.dorrinix.payment.core.entity.account

import by.dorrinix.payment.core.entity.payment.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlinerAccountBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<OnlinerAccountBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balance")
    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "balance")

    override fun toString(): String = "GeneratedJsonAdapter(OnlinerAccountBalance)"

    /**
     * A missing or null "balance" yields a null field. Any other key is skipped together with its
     * value, and a repeated "balance" keeps the last one read.
     */
    override fun fromJson(reader: JsonReader): OnlinerAccountBalance {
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
        return OnlinerAccountBalance(
            balance,
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; the "balance" key is written even when
     * its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: OnlinerAccountBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        nullablePriceAdapter.toJson(writer, value_.balance)
        writer.endObject()
    }
}
