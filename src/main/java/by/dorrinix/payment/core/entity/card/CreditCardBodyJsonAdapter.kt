/*
 * Converts CreditCardBody to and from a JSON object with the keys type, return_url and
 * encrypted_card. fromJson records in a bitmask which defaulted keys arrived, then picks the plain
 * constructor or the one that applies defaults. toJson writes all three keys in a fixed order.
 */
package by.dorrinix.payment.core.entity.card

import by.dorrinix.payment.core.entity.payment.PaymentCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.lang.reflect.Constructor

class CreditCardBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardBody>() {

  /**
   * Filled on first use of the defaults path. With no lock, two threads may both look it up, and
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CreditCardBody>? = null

  /**
   * selectName returns a key's index in this list, and the when branches below depend on that
   * order. Any other key gives -1.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of(
      "type",
      "return_url",
      "encrypted_card",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val paymentCardAdapter: JsonAdapter<PaymentCard> =
      moshi.adapter(PaymentCard::class.java, emptySet(), "encryptedCard")

  public override fun fromJson(reader: JsonReader): CreditCardBody {
    // All bits start set. Reading type clears bit 0 and reading return_url clears bit 1, so a bit
    // still set means that key was absent.
    var mask0 = -1
    var type: String? = null
    var returnUrl: String? = null
    var encryptedCard: PaymentCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(`options`)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          returnUrl = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("returnUrl",
              "return_url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          encryptedCard = paymentCardAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("encryptedCard",
              "encrypted_card", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were seen, so the plain constructor gets every value.
    // encryptedCard has no default, so if it is missing, both paths throw.
    return if (mask0 == 0xfffffffc.toInt()) {
      CreditCardBody(
        type = type as String,
        returnUrl = returnUrl as String,
        encryptedCard = encryptedCard ?: throw JsonErrors.missingProperty("encryptedCard", "encrypted_card",
            reader)
      )

    } else {
      // This constructor takes the values, the mask and a marker, and each set bit uses the
      // declared default. If only return_url was read, the mask is 0xfffffffd, so type gets its
      // default.
      val localConstructor = constructorRef ?:
          CreditCardBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          PaymentCard::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          type,
          returnUrl,
          encryptedCard ?: throw JsonErrors.missingProperty("encryptedCard", "encrypted_card", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CreditCardBody?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("return_url")
    stringAdapter.toJson(writer, value.returnUrl)
    writer.name("encrypted_card")
    paymentCardAdapter.toJson(writer, value.encryptedCard)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CreditCardBody").append(')') }
}
