/*
 * Converts AdvertPrices to and from JSON. "amount" and "currency" are optional strings, while
 * "converted" is a required object, and the Moshi adapter for AdvertPrice decodes each of its
 * values into prices. The three keys are matched in one pass and the result is built after
 * endObject. An absent or null "converted" fails, but an empty {} gives an empty map.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

public class AdvertPricesJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertPrices>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "converted")

  /**
   * Both optional string fields, amount and currency, share this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "amount")

  /**
   * The map adapter is requested with MutableMap as the raw type, String keys and AdvertPrice
   * values.
   */
  private val mapOfStringAdvertPriceAdapter: JsonAdapter<Map<String, AdvertPrice>> =
      moshi.adapter<Map<String, AdvertPrice>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, AdvertPrice::class.java), emptySet(), "prices")

  public override fun fromJson(reader: JsonReader): AdvertPrices {
    var amount: String? = null
    var currency: String? = null
    var prices: Map<String, AdvertPrice>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // The JSON key "currency" is stored in the property defaultCurrency.
          currency = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          prices = mapOfStringAdvertPriceAdapter.fromJson(reader) ?: throw unexpectedNull("prices",
              "converted", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertPrices(
        amount = amount,
        defaultCurrency = currency,
        prices = prices ?: throw missingProperty("prices", "converted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdvertPrices?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.defaultCurrency)
    writer.name("converted")
    mapOfStringAdvertPriceAdapter.toJson(writer, value_.prices)
    writer.endObject()
  }

  /**
   * 34 is 21 characters of prefix, plus 12 for "AdvertPrices", plus 1 for ')'.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdvertPrices").append(')')
    }
}
