/*
 * Turns a CreditCard into a JSON object keyed by its property names, and back. fromJson reads each
 * name it finds with the adapter for that field's type, then builds the card once the object is
 * closed. id is the one field that must be present and non-null; the eleven others may be absent
 * or null. toJson writes all twelve names in the order of options.
 */
package by.dorrinix.payment.core.entity.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCard>() {
  /**
   * selectName returns a name's position in this list, so the order here must stay in step with
   * the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "brand", "subBrand", "type", "product", "first1", "last4", "expMonth", "expYear", "isExpired", "verificationValueRequired", "isLastUsed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brand")

  private val nullableTypeAdapter: JsonAdapter<CreditCard.Type?> = moshi.adapter(CreditCard.Type::class.java, emptySet(), "type")

  /**
   * Boxed Int and Boolean adapters, so a missing or null expMonth, expYear or flag stays null
   * instead of turning into 0 or false.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expMonth")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpired")

  override fun toString(): String = "GeneratedJsonAdapter(CreditCard)"

  override fun fromJson(reader: JsonReader): CreditCard {
    var id: String? = null
    var brand: String? = null
    var subBrand: String? = null
    var type: CreditCard.Type? = null
    var product: String? = null
    var first1: String? = null
    var last4: String? = null
    var expMonth: Int? = null
    var expYear: Int? = null
    var isExpired: Boolean? = null
    var verificationValueRequired: Boolean? = null
    var isLastUsed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id is refused as soon as it is read; a repeated name simply overwrites
        // the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> brand = nullableStringAdapter.fromJson(reader)
        2 -> subBrand = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableTypeAdapter.fromJson(reader)
        4 -> product = nullableStringAdapter.fromJson(reader)
        5 -> first1 = nullableStringAdapter.fromJson(reader)
        6 -> last4 = nullableStringAdapter.fromJson(reader)
        7 -> expMonth = nullableIntAdapter.fromJson(reader)
        8 -> expYear = nullableIntAdapter.fromJson(reader)
        9 -> isExpired = nullableBooleanAdapter.fromJson(reader)
        10 -> verificationValueRequired = nullableBooleanAdapter.fromJson(reader)
        11 -> isLastUsed = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects and arrays included, so an unknown key
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id can only be found here, after every name has been seen. Example:
    // {"id":"c1","last4":"4242"} gives a card with id "c1", last4 "4242" and all else null.
    return CreditCard(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        brand = brand,
        subBrand = subBrand,
        type = type,
        product = product,
        first1 = first1,
        last4 = last4,
        expMonth = expMonth,
        expYear = expYear,
        isExpired = isExpired,
        verificationValueRequired = verificationValueRequired,
        isLastUsed = isLastUsed
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditCard?) {
    // A null card throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brand)
    writer.name("subBrand")
    nullableStringAdapter.toJson(writer, value_.subBrand)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("product")
    nullableStringAdapter.toJson(writer, value_.product)
    writer.name("first1")
    nullableStringAdapter.toJson(writer, value_.first1)
    writer.name("last4")
    nullableStringAdapter.toJson(writer, value_.last4)
    writer.name("expMonth")
    nullableIntAdapter.toJson(writer, value_.expMonth)
    writer.name("expYear")
    nullableIntAdapter.toJson(writer, value_.expYear)
    writer.name("isExpired")
    nullableBooleanAdapter.toJson(writer, value_.isExpired)
    writer.name("verificationValueRequired")
    nullableBooleanAdapter.toJson(writer, value_.verificationValueRequired)
    writer.name("isLastUsed")
    nullableBooleanAdapter.toJson(writer, value_.isLastUsed)
    writer.endObject()
  }
}
