/*
 * Turns an Invoice into a JSON object and back, mapping the keys created_at and download_url onto
 * createdAt and downloadUrl. Every field is optional: fromJson leaves a missing or null key as
 * null, skips names it does not know, and never fails for an absent key. toJson writes all four
 * keys in the order of options.
 */
package by.dorrinix.payment.core.entity.cashless

import by.dorrinix.payment.core.entity.payment.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class InvoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Invoice>() {
  /**
   * The JSON keys, not the property names, are what selectName compares, and their positions here
   * pick the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "cost", "created_at", "download_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "number")

  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "cost")

  /**
   * How created_at text becomes a Date rests on the Date adapter the Moshi instance holds; this
   * class only asks for it.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

  override fun toString(): String = "GeneratedJsonAdapter(Invoice)"

  override fun fromJson(reader: JsonReader): Invoice {
    var number: String? = null
    var cost: Price? = null
    var createdAt: Date? = null
    var downloadUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = nullableStringAdapter.fromJson(reader)
        1 -> cost = nullablePriceAdapter.fromJson(reader)
        2 -> createdAt = nullableDateAdapter.fromJson(reader)
        3 -> downloadUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"number":"7"} gives an invoice with number "7" and null cost, createdAt and
    // downloadUrl.
    return Invoice(
        number = number,
        cost = cost,
        createdAt = createdAt,
        downloadUrl = downloadUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Invoice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("cost")
    nullablePriceAdapter.toJson(writer, value_.cost)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("download_url")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.endObject()
  }
}
