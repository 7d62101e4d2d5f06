/*
 * Converts PreferBody to and from a JSON object with the keys purpose, name and source_id. Only
 * purpose has a default, so the bitmask tracks that one key alone. name and source_id go through
 * nullable adapters, so a JSON null or a missing key both leave them null. toJson always writes
 * all three names in a fixed order.
 */
package by.dorrinix.payment.core.entity.card

import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.lang.reflect.Constructor

class PreferBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PreferBody>() {

  /**
   * Filled on first use of the defaults path. With no lock, two threads may both look it up, and
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PreferBody>? = null

  private val `options`: JsonReader.Options = JsonReader.Options.of(
      "purpose",
      "name",
      "source_id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purpose")

  private val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
    moshi.adapter(PaymentMethodType::class.java, emptySet(), "payment")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sourceId")

  public override fun fromJson(reader: JsonReader): PreferBody {
    var purpose: String? = null
    var payment: PaymentMethodType? = null
    var sourceId: String? = null
    // Bit 0 stands for purpose. It is cleared only when a non-null purpose is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(`options`)) {
        0 -> {
          // A JSON null for purpose throws, even though the field has a default.
          purpose = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("purpose", "purpose",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // The JSON key name fills the payment property. Unlike purpose, a JSON null is kept here
        // as null.
        1 -> payment = nullablePaymentMethodTypeAdapter.fromJson(reader)
        2 -> sourceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means purpose was read, so the plain constructor is enough. payment and sourceId
    // stay null when their keys are missing.
    return if (mask0 == 0xfffffffe.toInt()) {
      PreferBody(
          purpose = purpose as String,
          payment = payment,
          sourceId = sourceId
      )

    }
    else {
      // The mask and a marker come after the three values. When purpose is absent, the mask stays
      // -1, bit 0 is set, and purpose gets its declared default.
      val localConstructor = constructorRef ?:
          PreferBody::class.java.getDeclaredConstructor(String::class.java,
          PaymentMethodType::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          purpose,
          payment,
          sourceId,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws, so this adapter must be wrapped with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value: PreferBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purpose")
    stringAdapter.toJson(writer, value.purpose)
    writer.name("name")
    // Null payment or sourceId values are handed to the nullable adapters after their names are
    // written.
    nullablePaymentMethodTypeAdapter.toJson(writer, value.payment)

    writer.name("source_id")
    nullableStringAdapter.toJson(writer, value.sourceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("PreferBody").append(')') }
}
