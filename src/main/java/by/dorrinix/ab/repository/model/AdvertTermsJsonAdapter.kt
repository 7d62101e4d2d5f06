/*
 * Converts AdvertTerms to and from JSON. All three keys are required and must be non-null.
 * fromJson fills nullable locals, fails on an explicit null as soon as it is read, and once the
 * object ends fails on any key it never saw. Unknown keys are skipped, and toJson writes all three
 * keys in a fixed order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertTermsJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertTerms>() {
  private val options = JsonReader.Options.of("exchange", "customs_clearance", "include_vat")

  /**
   * One Boolean adapter serves all three fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "availableExchange")

  override fun fromJson(reader: JsonReader): AdvertTerms {
    // Null here means the key has not been read yet, which lets the final check tell that a key is
    // missing.
    var availableExchange: Boolean? = null
    var hasCustomsClearance: Boolean? = null
    var includeVat: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, such as "exchange": null, throws here instead of being stored.
        0 -> availableExchange = booleanAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("availableExchange", "exchange", reader)
        1 -> hasCustomsClearance = booleanAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("hasCustomsClearance", "customs_clearance", reader)
        2 -> includeVat = booleanAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("includeVat", "include_vat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"exchange": true, "include_vat": false} throws missingProperty for
    // hasCustomsClearance here, because no customs_clearance key was read.
    return AdvertTerms(
        availableExchange = availableExchange ?: throw JsonErrors.missingProperty("availableExchange", "exchange", reader),
        hasCustomsClearance = hasCustomsClearance ?: throw JsonErrors.missingProperty("hasCustomsClearance", "customs_clearance", reader),
        includeVat = includeVat ?: throw JsonErrors.missingProperty("includeVat", "include_vat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvertTerms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exchange")
    booleanAdapter.toJson(writer, value_.availableExchange)
    writer.name("customs_clearance")
    booleanAdapter.toJson(writer, value_.hasCustomsClearance)
    writer.name("include_vat")
    booleanAdapter.toJson(writer, value_.includeVat)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdvertTerms").append(')')
    }
}
