/*
 * Reads and writes JsonPrice as a JSON object with two string fields, amount and currency.
 * fromJson walks the object once, matching each name against a prebuilt option list, keeping the
 * strings and skipping unknown names; it builds the price only after the object is closed. toJson
 * writes both fields in a fixed order and refuses a null value.
 */
package by.dorrinix.ab.repository.moshi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class JsonPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonPrice>() {
  /**
   * selectName returns an index into this list: 0 for amount, 1 for currency, -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "currency")

  /**
   * This one string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  @Suppress("EXPERIMENTAL_API_USAGE", "UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): JsonPrice {
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, and a JSON null fails here at once rather
        // than after the object ends.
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
    // Absence is checked only after endObject, and amount first, so an object lacking both fields
    // reports amount.
    return JsonPrice(
        amount = amount ?: throw JsonErrors.missingProperty("amount", "amount", reader),
        currency = currency ?: throw JsonErrors.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonPrice?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(JsonPrice)"
}
