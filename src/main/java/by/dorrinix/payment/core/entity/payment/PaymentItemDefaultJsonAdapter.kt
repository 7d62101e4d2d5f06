/*
 * Turns a PaymentItemDefault into a JSON object and back: name, title, description and
 * is_preferred must be present and non-null, while fields and limits are optional. The JSON key
 * fields lands in the property info, and is_preferred in isPreferred. fromJson checks for null as
 * each value is read and for absent keys once the object ends; toJson writes all six keys under
 * their JSON names.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

internal class PaymentItemDefaultJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItemDefault>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "description", "is_preferred", "fields", "limits")

  /**
   * How the name value maps to a PaymentMethodType is up to the adapter the Moshi instance
   * supplies for that type.
   */
  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(PaymentMethodType::class.java, emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * A primitive boolean has no default here, so a missing is_preferred throws rather than becoming
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPreferred")

  /**
   * fields is kept untyped; with Moshi's own adapter for Any, objects become maps, arrays become
   * lists and numbers become doubles.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "info")

  private val nullableLimitsAdapter: JsonAdapter<Limits?> = moshi.adapter(Limits::class.java, emptySet(), "limits")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentItemDefault)"

  override fun fromJson(reader: JsonReader): PaymentItemDefault {
    var name: PaymentMethodType? = null
    var title: String? = null
    var description: String? = null
    var isPreferred: Boolean? = null
    var info: Any? = null
    var limits: Limits? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = paymentMethodTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title", "title", reader)
        // description shares the non-null string adapter with title, so an empty string passes but
        // null does not.
        2 -> description = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("description", "description", reader)
        3 -> isPreferred = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isPreferred", "is_preferred", reader)
        4 -> info = nullableAnyAdapter.fromJson(reader)
        5 -> limits = nullableLimitsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with name, title and description but no is_preferred throws here, even
    // when fields and limits are given.
    return PaymentItemDefault(
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        title = title ?: throw JsonErrors.missingProperty("title", "title", reader),
        description = description ?: throw JsonErrors.missingProperty("description", "description", reader),
        isPreferred = isPreferred ?: throw JsonErrors.missingProperty("isPreferred", "is_preferred", reader),
        info = info,
        limits = limits
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentItemDefault?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    paymentMethodTypeAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("is_preferred")
    booleanAdapter.toJson(writer, value_.isPreferred)
    writer.name("fields")
    nullableAnyAdapter.toJson(writer, value_.info)
    writer.name("limits")
    nullableLimitsAdapter.toJson(writer, value_.limits)
    writer.endObject()
  }
}
