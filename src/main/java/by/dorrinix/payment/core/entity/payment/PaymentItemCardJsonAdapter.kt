/*
 * Reads and writes PaymentItemCard as a JSON object with six known keys. Decoding loops over the
 * object's keys, routes each by its options index to a sub-adapter obtained from the supplied
 * Moshi, and constructs the card item once the object closes; encoding emits every key in
 * declaration order. Nested "fields" and "limits" take whatever shape the CreditCard and Limits
 * adapters define.
 */
package by.dorrinix.payment.core.entity.payment

import by.dorrinix.payment.core.entity.card.CreditCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentItemCardJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItemCard>() {
  /**
   * The position of each name here is the number matched in fromJson's when, so reordering breaks
   * the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title",
      "description", "is_preferred", "fields", "limits")

  private val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "name")

  /**
   * Shared by title and description, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPreferred")

  private val nullableCreditCardAdapter: JsonAdapter<CreditCard?> =
      moshi.adapter(CreditCard::class.java, emptySet(), "info")

  private val nullableLimitsAdapter: JsonAdapter<Limits?> = moshi.adapter(Limits::class.java,
      emptySet(), "limits")

  public override fun fromJson(reader: JsonReader): PaymentItemCard {
    // Missing keys leave these at null, which the nullable constructor accepts, so an empty object
    // {} decodes to an item with every property null.
    var methodType: PaymentMethodType? = null
    var title: String? = null
    var description: String? = null
    var isPreferred: Boolean? = null
    var info: CreditCard? = null
    var limits: Limits? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 with its name still pending, hence skipName before skipValue; a
      // duplicate known key just overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> methodType = nullablePaymentMethodTypeAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isPreferred = nullableBooleanAdapter.fromJson(reader)
        4 -> info = nullableCreditCardAdapter.fromJson(reader)
        5 -> limits = nullableLimitsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentItemCard(
        name = methodType,
        title = title,
        description = description,
        isPreferred = isPreferred,
        info = info,
        limits = limits
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentItemCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written even when null; whether null entries reach the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullablePaymentMethodTypeAdapter.toJson(writer, value.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("is_preferred")
    nullableBooleanAdapter.toJson(writer, value.isPreferred)
    writer.name("fields")
    nullableCreditCardAdapter.toJson(writer, value.info)
    writer.name("limits")
    nullableLimitsAdapter.toJson(writer, value.limits)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(37) { append("GeneratedJsonAdapter(").append("PaymentItemCard").append(')') }
}
