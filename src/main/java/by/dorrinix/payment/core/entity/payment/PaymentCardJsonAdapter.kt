/*
 * Turns a PaymentCard into a JSON object and back, mapping the keys id, number, exp_month,
 * exp_year and verification_value onto cardId, cardNumber, cardMonth, cardYear and cardCvv. All
 * five are optional strings, so one string adapter serves every field. fromJson skips unknown keys
 * and leaves missing or null ones as null.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCard>() {
  /**
   * Expiry month and year are strings here, so a value sent as "07" keeps its leading zero.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "exp_month", "exp_year", "verification_value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardId")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentCard)"

  override fun fromJson(reader: JsonReader): PaymentCard {
    var cardId: String? = null
    var cardNumber: String? = null
    var cardMonth: String? = null
    var cardYear: String? = null
    var cardCvv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardId = nullableStringAdapter.fromJson(reader)
        1 -> cardNumber = nullableStringAdapter.fromJson(reader)
        2 -> cardMonth = nullableStringAdapter.fromJson(reader)
        3 -> cardYear = nullableStringAdapter.fromJson(reader)
        4 -> cardCvv = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"k1","exp_month":"07"} gives cardId "k1", cardMonth "07" and the other three
    // null.
    return PaymentCard(
        cardId = cardId,
        cardNumber = cardNumber,
        cardMonth = cardMonth,
        cardYear = cardYear,
        cardCvv = cardCvv
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under the JSON names, so what fromJson reads comes back out with the same
    // keys.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.cardId)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.cardNumber)
    writer.name("exp_month")
    nullableStringAdapter.toJson(writer, value_.cardMonth)
    writer.name("exp_year")
    nullableStringAdapter.toJson(writer, value_.cardYear)
    writer.name("verification_value")
    nullableStringAdapter.toJson(writer, value_.cardCvv)
    writer.endObject()
  }
}
