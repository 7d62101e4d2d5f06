/*
 * Reads and writes LeasingPrice as a JSON object with the required keys amount and currency.
 * fromJson consumes the whole object first and rejects a JSON null for either key at once. After
 * endObject it checks that both keys were seen. toJson writes amount, then currency, through one
 * String adapter.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class LeasingPriceJsonAdapter(moshi: Moshi) : JsonAdapter<LeasingPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  /**
   * Both amount and currency go through this String adapter, so amount stays text and is never
   * converted to a number here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): LeasingPrice {
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"currency":"USD"} the loop ends with amount still null, so a missing-property
    // error for amount is thrown here.
    return LeasingPrice(
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        currency = currency ?: throw JsonErrors.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeasingPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeasingPrice)"
}
