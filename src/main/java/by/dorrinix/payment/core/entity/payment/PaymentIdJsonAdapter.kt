/*
 * Turns a PaymentId into a JSON object with the single required string key paymentId, and back.
 * fromJson skips every other key and throws if paymentId is null or missing; toJson writes only
 * that key.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PaymentIdJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentId)"

  override fun fromJson(reader: JsonReader): PaymentId {
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here at once; an absent key fails only after endObject, when the
        // PaymentId is built.
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("paymentId", "paymentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentId(
        paymentId = paymentId ?: throw JsonErrors.missingProperty("paymentId", "paymentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentId?) {
    // A null PaymentId throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentId")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.endObject()
  }
}
