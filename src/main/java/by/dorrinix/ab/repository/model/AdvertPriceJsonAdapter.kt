/*
 * Reads and writes AdvertPrice as a JSON object with the optional keys "amount" and "currency".
 * Neither field is required, so fromJson never reports a missing property, and an empty object {}
 * gives AdvertPrice(null, null). Parsing of "amount" goes to whatever adapter the Moshi instance
 * provides for AdvertPriceAmount.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import advert.AdvertPriceAmount

public class AdvertPriceJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val nullableAdvertPriceAmountAdapter: JsonAdapter<AdvertPriceAmount?> =
      moshi.adapter<AdvertPriceAmount?>(AdvertPriceAmount::class.java, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "currency")

  public override fun fromJson(reader: JsonReader): AdvertPrice {
    var amount: AdvertPriceAmount? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null passes through as null and is not rejected, which matches the nullable
          // property.
          amount = nullableAdvertPriceAmountAdapter.fromJson(reader)
        }
        1 -> {
          currency = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertPrice(
        amount = amount,
        currency = currency
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdvertPrice?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // The same delegate both writes and reads the amount value, so that adapter decides its JSON
    // form.
    nullableAdvertPriceAmountAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * 33 is 21 characters of prefix, plus 11 for "AdvertPrice", plus 1 for ')'.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdvertPrice").append(')')
    }
}
