/*
 * Converts a Payment to and from a JSON object with the keys entity, card, tokenize and returnUrl.
 * The constructor takes one delegate adapter per field type from the given Moshi. fromJson keeps
 * each field in a local while it walks the object and builds the Payment only after endObject.
 * toJson writes all four keys in a fixed order. entity and card must be present and non-null,
 * while tokenize and returnUrl may be absent or null.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  /**
   * The order here must match the branches in fromJson: selectName returns 0 for entity through 3
   * for returnUrl, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entity", "card", "tokenize", "returnUrl")

  private val paymentEntityAdapter: JsonAdapter<PaymentEntity> = moshi.adapter(PaymentEntity::class.java, emptySet(), "entity")

  private val paymentCardAdapter: JsonAdapter<PaymentCard> = moshi.adapter(PaymentCard::class.java, emptySet(), "card")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null reads as null instead of failing as a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tokenize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "returnUrl")

  override fun toString(): String = "GeneratedJsonAdapter(Payment)"

  override fun fromJson(reader: JsonReader): Payment {
    var entity: PaymentEntity? = null
    var card: PaymentCard? = null
    var tokenize: Boolean? = null
    var returnUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails here at once, while an absent key is only caught
        // after the loop; a repeated key keeps the last value read.
        0 -> entity = paymentEntityAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("entity", "entity", reader)
        1 -> card = paymentCardAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("card", "card", reader)
        2 -> tokenize = nullableBooleanAdapter.fromJson(reader)
        3 -> returnUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects included, so an extra key never stops
          // the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // entity is checked before card, so a payload missing both reports entity.
    return Payment(
        entity = entity ?: throw JsonErrors.missingProperty("entity", "entity", reader),
        card = card ?: throw JsonErrors.missingProperty("card", "card", reader),
        tokenize = tokenize,
        returnUrl = returnUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entity")
    paymentEntityAdapter.toJson(writer, value_.entity)
    writer.name("card")
    paymentCardAdapter.toJson(writer, value_.card)
    writer.name("tokenize")
    // A null tokenize or returnUrl still goes through its delegate after the name; how that null
    // appears follows the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.tokenize)
    writer.name("returnUrl")
    nullableStringAdapter.toJson(writer, value_.returnUrl)
    writer.endObject()
  }
}
