/*
 * Converts LeasingBidModel to and from a JSON object with the keys type, company, name and phone.
 * fromJson walks the object's keys once and matches each against options to fill a local variable.
 * It builds the model only after endObject. toJson writes the four keys in a fixed order. Both
 * directions share one String adapter for every field, and on reading every field must be present
 * and non-null.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class LeasingBidModelJsonAdapter(moshi: Moshi) : JsonAdapter<LeasingBidModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is type and 3 is phone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "company", "name", "phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): LeasingBidModel {
    var type: String? = null
    var company: String? = null
    var name: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key fails at once rather than at construction, so {"type":null} is
        // reported as an unexpected null, not as a missing property.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type",
            reader)
        1 -> company = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("company",
            "company", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name",
            reader)
        3 -> phone = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null. For example, an object without
    // phone throws a missing-property error here, after the whole object has been consumed.
    return LeasingBidModel(
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        company = company ?: throw JsonErrors.missingProperty("company", "company", reader),
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        phone = phone ?: throw JsonErrors.missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeasingBidModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeasingBidModel)"
}
